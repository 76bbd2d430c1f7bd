// Small replacement of the app's web service (the real one can't be had), for the tests and the start:
// it serves stubs/servidor/datos.json and the files of stubs/servidor/archivos/ on 127.0.0.1.
// Paths are relative to the working directory, which must be the project root.
package servidor;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServidorWS {

    private static final String[] LISTAS_PERFILES = {"lstPerfiles", "lstPerfilConfiguraciones",
            "lstPerfilRedSociales", "lstPerfilPublicaciones", "lstRedSociales"};
    private static final String NO_ENCONTRADO = "{\"sMensaje\":\"Recurso no encontrado.\"}";

    private static HttpServer oServidor;
    private static ExecutorService oEjecutor;
    private static JsonObject oDatos;

    /** Reads the data file and serves on 127.0.0.1:iPuerto; does nothing when already running. */
    public static synchronized void mIniciar(int iPuerto) {
        if (oServidor != null) {
            return;
        }
        HttpServer oNuevo;
        try (Reader oLector = Files.newBufferedReader(Paths.get("stubs/servidor/datos.json"))) {
            oDatos = JsonParser.parseReader(oLector).getAsJsonObject();
            oNuevo = HttpServer.create(new InetSocketAddress("127.0.0.1", iPuerto), 0);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("No se pudo iniciar el servidor: " + e.getMessage(), e);
        }
        oEjecutor = Executors.newFixedThreadPool(4, r -> {
            Thread oHilo = new Thread(r, "ServidorWS");
            oHilo.setDaemon(true);
            return oHilo;
        });
        oNuevo.setExecutor(oEjecutor);
        oNuevo.createContext("/", ServidorWS::mAtender);
        // The dispatcher thread takes its daemon flag from the thread that starts the server, so it
        // is started from a daemon thread: a server left running never keeps the JVM alive.
        Thread oArranque = new Thread(oNuevo::start, "ServidorWS-arranque");
        oArranque.setDaemon(true);
        oArranque.start();
        try {
            oArranque.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        oServidor = oNuevo;
    }

    /** Stops the server at once; a later mIniciar starts it again. */
    public static synchronized void mDetener() {
        if (oServidor != null) {
            oServidor.stop(0);
            oEjecutor.shutdownNow();
            oServidor = null;
        }
    }

    private static void mAtender(HttpExchange oHttp) throws IOException {
        try {
            String sMetodo = oHttp.getRequestMethod().toUpperCase(Locale.ROOT);
            String sRuta = String.valueOf(oHttp.getRequestURI().getPath());
            String sArchivo = sRuta.startsWith("/archivos/") ? sRuta.substring("/archivos/".length()) : "";
            if (sMetodo.equals("GET") && sRuta.equals("/actualizar")) {
                mEnviarJson(oHttp, 200, mActualizar(mParametros(oHttp.getRequestURI().getRawQuery())));
            } else if (sMetodo.equals("GET") && sRuta.equals("/perfiles")) {
                JsonObject oRespuesta = new JsonObject();
                for (String sNombre : LISTAS_PERFILES) {
                    oRespuesta.add(sNombre, mLista(sNombre));
                }
                mEnviarJson(oHttp, 200, oRespuesta.toString());
            } else if (sMetodo.equals("POST") && sRuta.equals("/login")) {
                Scanner oCuerpo = new Scanner(oHttp.getRequestBody(), "UTF-8").useDelimiter("\\A");
                mEnviarJson(oHttp, 200, mLogin(mParametros(oCuerpo.hasNext() ? oCuerpo.next() : "")));
            } else if (sMetodo.equals("GET") && mEsArchivo(sArchivo)) {
                mEnviar(oHttp, 200, mTipo(sArchivo), Files.readAllBytes(Paths.get("stubs/servidor/archivos").resolve(sArchivo)));
            } else {
                mEnviarJson(oHttp, 404, NO_ENCONTRADO);
            }
        } catch (Exception e) {
            JsonObject oError = new JsonObject();
            oError.addProperty("sMensaje", "Error interno del servidor: " + e.getMessage());
            mEnviarJson(oHttp, 500, oError.toString());
        } finally {
            oHttp.close();
        }
    }

    /** Profile N and every list's items of profile N; lstRedSociales whole; never lstUsuarios. */
    private static String mActualizar(Map<String, String> mapParametros) {
        Integer iPerfil = mEntero(mapParametros.get("perfil"));
        JsonObject oRespuesta = new JsonObject();
        for (Map.Entry<String, JsonElement> oLista : oDatos.entrySet()) {
            String sNombre = oLista.getKey();
            if (sNombre.equals("lstUsuarios") || !oLista.getValue().isJsonArray()) {
                continue;
            }
            String sCampo = sNombre.equals("lstPerfiles") ? "iId" : "iIdPer";
            JsonArray lstFiltrada = new JsonArray();
            for (JsonElement oElemento : oLista.getValue().getAsJsonArray()) {
                if (sNombre.equals("lstRedSociales") || mEsPerfil(oElemento, sCampo, iPerfil)) {
                    lstFiltrada.add(oElemento);
                }
            }
            oRespuesta.add(sNombre, lstFiltrada);
        }
        return oRespuesta.toString();
    }

    /** The user without its password, {"iId":0} for a wrong password, or a message for an unknown user. */
    private static String mLogin(Map<String, String> mapCampos) {
        String sUsuario = mapCampos.getOrDefault("usuario", "");
        Integer iPerfil = mEntero(mapCampos.get("perfil"));
        JsonArray lstUsuarios = new JsonArray();
        JsonObject oRespuesta = new JsonObject();
        oRespuesta.add("lstUsuarios", lstUsuarios);
        boolean bExiste = false;
        for (JsonElement oUsuario : mLista("lstUsuarios")) {
            if (sUsuario.equals(mTexto(oUsuario, "sUsuario")) && mEsPerfil(oUsuario, "iIdPer", iPerfil)) {
                bExiste = true;
                if (mapCampos.getOrDefault("clave", "").equals(mTexto(oUsuario, "sClave"))) {
                    JsonObject oCopia = oUsuario.getAsJsonObject().deepCopy();
                    oCopia.remove("sClave");
                    lstUsuarios.add(oCopia);
                    return oRespuesta.toString();
                }
            }
        }
        if (bExiste) {
            lstUsuarios.add(JsonParser.parseString("{\"iId\":0}"));
        } else {
            oRespuesta.addProperty("sMensaje", "El usuario no existe.");
        }
        return oRespuesta.toString();
    }

    private static boolean mEsArchivo(String sNombre) {
        return !sNombre.isEmpty() && !sNombre.contains("/") && !sNombre.contains("\\") && !sNombre.contains("..")
                && Files.isRegularFile(Paths.get("stubs/servidor/archivos").resolve(sNombre));
    }

    private static String mTipo(String sNombre) {
        String sMinusculas = sNombre.toLowerCase(Locale.ROOT);
        return sMinusculas.endsWith(".png") ? "image/png" : sMinusculas.endsWith(".txt") ? "text/plain"
                : sMinusculas.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static JsonArray mLista(String sNombre) {
        JsonElement oLista = oDatos.get(sNombre);
        return oLista != null && oLista.isJsonArray() ? oLista.getAsJsonArray() : new JsonArray();
    }

    private static boolean mEsPerfil(JsonElement oElemento, String sCampo, Integer iPerfil) {
        return iPerfil != null && iPerfil.equals(mEntero(mTexto(oElemento, sCampo)));
    }

    private static String mTexto(JsonElement oElemento, String sCampo) {
        JsonElement oValor = oElemento.isJsonObject() ? oElemento.getAsJsonObject().get(sCampo) : null;
        return oValor != null && oValor.isJsonPrimitive() ? oValor.getAsString() : null;
    }

    private static Integer mEntero(String sTexto) {
        try {
            return sTexto == null ? null : Integer.valueOf(sTexto.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Query string or x-www-form-urlencoded body; the first value of a repeated name wins. */
    private static Map<String, String> mParametros(String sTexto) {
        Map<String, String> mapCampos = new HashMap<>();
        for (String sPar : sTexto == null ? new String[0] : sTexto.split("&")) {
            String[] aPartes = sPar.split("=", 2);
            mapCampos.putIfAbsent(mDecodificar(aPartes[0]), aPartes.length > 1 ? mDecodificar(aPartes[1]) : "");
        }
        return mapCampos;
    }

    private static String mDecodificar(String sTexto) {
        try {
            return URLDecoder.decode(sTexto, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return sTexto;
        }
    }

    private static void mEnviarJson(HttpExchange oHttp, int iCodigo, String sJson) throws IOException {
        mEnviar(oHttp, iCodigo, "application/json; charset=utf-8", sJson.getBytes(UTF_8));
    }

    private static void mEnviar(HttpExchange oHttp, int iCodigo, String sTipo, byte[] bytCuerpo)
            throws IOException {
        oHttp.getResponseHeaders().set("Content-Type", sTipo);
        oHttp.sendResponseHeaders(iCodigo, bytCuerpo.length == 0 ? -1 : bytCuerpo.length);
        oHttp.getResponseBody().write(bytCuerpo);
    }
}
