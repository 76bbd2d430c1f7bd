// Small replacement of the app's web service, for tests and the start: it serves stubs/servidor/datos.json
// and the files of stubs/servidor/archivos/ on 127.0.0.1.
package servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the requests the app makes to its web service, computing each answer from the request
 * and the data file:
 * <ul>
 * <li>GET /actualizar?perfil=N: the profile N and every list's items of that profile, plus the
 * shared social networks (never the users).</li>
 * <li>GET /perfiles: all the profiles with their configurations, social networks and
 * publications, plus the shared social networks.</li>
 * <li>POST /login (form fields usuario, clave, perfil): the customer without its password, an
 * item with iId 0 for a wrong password, or an empty list and a message for an unknown user.</li>
 * <li>GET /archivos/NAME: the bytes of stubs/servidor/archivos/NAME.</li>
 * </ul>
 * Anything else is answered with 404. Paths are relative to the working directory, which must be
 * the project root.
 */
public final class ServidorWS {

    private static final String RUTA_DATOS = "stubs/servidor/datos.json";
    private static final String RUTA_ARCHIVOS = "stubs/servidor/archivos";
    private static final String JSON_UTF8 = "application/json; charset=utf-8";

    private static final String LST_PERFILES = "lstPerfiles";
    private static final String LST_USUARIOS = "lstUsuarios";
    private static final String LST_RED_SOCIALES = "lstRedSociales";

    /** Lists answered whole by /perfiles. */
    private static final String[] LISTAS_PERFILES = {
            LST_PERFILES, "lstPerfilConfiguraciones", "lstPerfilRedSociales",
            "lstPerfilPublicaciones", LST_RED_SOCIALES
    };

    private static HttpServer oServidor;
    private static ExecutorService oEjecutor;

    private ServidorWS() {
    }

    /**
     * Reads the data file and starts serving on 127.0.0.1:iPuerto. Does nothing when already
     * running. Its threads are daemon threads, so a server left running never keeps the JVM alive.
     *
     * @throws IllegalStateException when the data file cannot be read or the port cannot be bound
     */
    public static synchronized void mIniciar(int iPuerto) {
        if (oServidor != null) {
            return;
        }
        final JsonObject oDatos = mLeerDatos();
        final ExecutorService oNuevoEjecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private final AtomicInteger iContador = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread oHilo = new Thread(r, "ServidorWS-" + iContador.incrementAndGet());
                oHilo.setDaemon(true);
                return oHilo;
            }
        });
        final HttpServer oNuevo;
        try {
            oNuevo = HttpServer.create(new InetSocketAddress("127.0.0.1", iPuerto), 0);
        } catch (IOException e) {
            oNuevoEjecutor.shutdownNow();
            throw new IllegalStateException("No se pudo abrir el puerto " + iPuerto + ": " + e.getMessage(), e);
        }
        oNuevo.createContext("/", new Manejador(oDatos));
        oNuevo.setExecutor(oNuevoEjecutor);

        // The server's dispatcher thread takes its daemon flag from the thread that starts it, so
        // it is started from a daemon thread to never block JVM exit.
        final RuntimeException[] oError = new RuntimeException[1];
        Thread oArranque = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    oNuevo.start();
                } catch (RuntimeException e) {
                    oError[0] = e;
                }
            }
        }, "ServidorWS-arranque");
        oArranque.setDaemon(true);
        oArranque.start();
        boolean bInterrumpido = false;
        while (oArranque.isAlive()) {
            try {
                oArranque.join();
            } catch (InterruptedException e) {
                bInterrumpido = true;
            }
        }
        if (bInterrumpido) {
            Thread.currentThread().interrupt();
        }
        if (oError[0] != null) {
            oNuevoEjecutor.shutdownNow();
            throw oError[0];
        }
        oServidor = oNuevo;
        oEjecutor = oNuevoEjecutor;
    }

    /**
     * Stops the server at once; a later mIniciar starts it again. Does nothing when not running.
     */
    public static synchronized void mDetener() {
        if (oServidor == null) {
            return;
        }
        oServidor.stop(0);
        oEjecutor.shutdownNow();
        oServidor = null;
        oEjecutor = null;
    }

    private static JsonObject mLeerDatos() {
        Path oRuta = Paths.get(RUTA_DATOS);
        try (Reader oLector = Files.newBufferedReader(oRuta, StandardCharsets.UTF_8)) {
            JsonElement oRaiz = JsonParser.parseReader(oLector);
            if (!oRaiz.isJsonObject()) {
                throw new IllegalStateException(oRuta.toAbsolutePath() + " no contiene un objeto JSON");
            }
            return oRaiz.getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("No se pudieron leer los datos de " + oRuta.toAbsolutePath()
                    + ": " + e.getMessage(), e);
        }
    }

    /**
     * Dispatches every request by method and path.
     */
    private static final class Manejador implements HttpHandler {
        private final JsonObject oDatos;

        Manejador(JsonObject oDatos) {
            this.oDatos = oDatos;
        }

        @Override
        public void handle(HttpExchange oIntercambio) throws IOException {
            try {
                String sMetodo = oIntercambio.getRequestMethod().toUpperCase(Locale.ROOT);
                String sRuta = oIntercambio.getRequestURI().getPath();
                if (sRuta == null) {
                    sRuta = "";
                }
                if ("GET".equals(sMetodo) && "/actualizar".equals(sRuta)) {
                    mActualizar(oIntercambio);
                } else if ("GET".equals(sMetodo) && "/perfiles".equals(sRuta)) {
                    mEnviarJson(oIntercambio, 200, mPerfiles());
                } else if ("POST".equals(sMetodo) && "/login".equals(sRuta)) {
                    mLogin(oIntercambio);
                } else if ("GET".equals(sMetodo) && sRuta.startsWith("/archivos/")) {
                    mArchivo(oIntercambio, sRuta.substring("/archivos/".length()));
                } else {
                    mNoEncontrado(oIntercambio);
                }
            } catch (Exception e) {
                JsonObject oError = new JsonObject();
                oError.addProperty("sMensaje", "Error interno del servidor: " + e.getMessage());
                try {
                    mEnviarJson(oIntercambio, 500, oError);
                } catch (IOException | RuntimeException ignorada) {
                    // The answer may already be under way; nothing else can be done.
                }
            } finally {
                oIntercambio.close();
            }
        }

        /**
         * Profile N and every list's items whose iIdPer is N; lstRedSociales whole, never the
         * users.
         */
        private void mActualizar(HttpExchange oIntercambio) throws IOException {
            Map<String, String> mapParametros = mParametros(oIntercambio.getRequestURI().getRawQuery());
            Integer iPerfil = mEntero(mapParametros.get("perfil"));
            if (iPerfil == null) {
                mEnviarJson(oIntercambio, 400, mMensaje("El parámetro perfil es obligatorio y debe ser un número."));
                return;
            }
            JsonObject oRespuesta = new JsonObject();
            for (Map.Entry<String, JsonElement> oLista : oDatos.entrySet()) {
                String sNombre = oLista.getKey();
                if (LST_USUARIOS.equals(sNombre) || !oLista.getValue().isJsonArray()) {
                    continue;
                }
                JsonArray lstOrigen = oLista.getValue().getAsJsonArray();
                if (LST_RED_SOCIALES.equals(sNombre)) {
                    oRespuesta.add(sNombre, lstOrigen.deepCopy());
                } else if (LST_PERFILES.equals(sNombre)) {
                    oRespuesta.add(sNombre, mFiltrar(lstOrigen, "iId", iPerfil));
                } else {
                    oRespuesta.add(sNombre, mFiltrar(lstOrigen, "iIdPer", iPerfil));
                }
            }
            mEnviarJson(oIntercambio, 200, oRespuesta);
        }

        private JsonObject mPerfiles() {
            JsonObject oRespuesta = new JsonObject();
            for (String sNombre : LISTAS_PERFILES) {
                JsonElement oLista = oDatos.get(sNombre);
                oRespuesta.add(sNombre, oLista != null && oLista.isJsonArray() ? oLista.deepCopy() : new JsonArray());
            }
            return oRespuesta;
        }

        private void mLogin(HttpExchange oIntercambio) throws IOException {
            Map<String, String> mapCampos = mParametros(mLeerCuerpo(oIntercambio));
            String sUsuario = mapCampos.containsKey("usuario") ? mapCampos.get("usuario") : "";
            String sClave = mapCampos.containsKey("clave") ? mapCampos.get("clave") : "";
            Integer iPerfil = mEntero(mapCampos.get("perfil"));

            JsonObject oEncontrado = null;
            boolean bExiste = false;
            JsonElement oUsuarios = oDatos.get(LST_USUARIOS);
            if (iPerfil != null && oUsuarios != null && oUsuarios.isJsonArray()) {
                for (JsonElement oElemento : oUsuarios.getAsJsonArray()) {
                    if (!oElemento.isJsonObject()) {
                        continue;
                    }
                    JsonObject oUsuario = oElemento.getAsJsonObject();
                    if (sUsuario.equals(mTexto(oUsuario, "sUsuario")) && iPerfil.equals(mEntero(oUsuario, "iIdPer"))) {
                        bExiste = true;
                        if (sClave.equals(mTexto(oUsuario, "sClave"))) {
                            oEncontrado = oUsuario;
                            break;
                        }
                    }
                }
            }

            JsonObject oRespuesta = new JsonObject();
            JsonArray lstUsuarios = new JsonArray();
            if (oEncontrado != null) {
                JsonObject oCopia = oEncontrado.deepCopy();
                oCopia.remove("sClave");
                lstUsuarios.add(oCopia);
                oRespuesta.add(LST_USUARIOS, lstUsuarios);
            } else if (bExiste) {
                JsonObject oIncorrecto = new JsonObject();
                oIncorrecto.addProperty("iId", 0);
                lstUsuarios.add(oIncorrecto);
                oRespuesta.add(LST_USUARIOS, lstUsuarios);
            } else {
                oRespuesta.add(LST_USUARIOS, lstUsuarios);
                oRespuesta.addProperty("sMensaje", "El usuario no existe.");
            }
            mEnviarJson(oIntercambio, 200, oRespuesta);
        }

        private void mArchivo(HttpExchange oIntercambio, String sNombre) throws IOException {
            if (sNombre.isEmpty() || sNombre.contains("/") || sNombre.contains("\\") || sNombre.contains("..")) {
                mNoEncontrado(oIntercambio);
                return;
            }
            Path oArchivo = Paths.get(RUTA_ARCHIVOS).resolve(sNombre);
            if (!Files.isRegularFile(oArchivo)) {
                mNoEncontrado(oIntercambio);
                return;
            }
            byte[] bytContenido = Files.readAllBytes(oArchivo);
            oIntercambio.getResponseHeaders().set("Content-Type", mTipoContenido(sNombre));
            oIntercambio.sendResponseHeaders(200, bytContenido.length == 0 ? -1 : bytContenido.length);
            if (bytContenido.length > 0) {
                OutputStream oSalida = oIntercambio.getResponseBody();
                oSalida.write(bytContenido);
                oSalida.flush();
            }
        }

        private void mNoEncontrado(HttpExchange oIntercambio) throws IOException {
            mEnviarJson(oIntercambio, 404, mMensaje("Recurso no encontrado."));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JsonArray mFiltrar(JsonArray lstOrigen, String sCampo, int iValor) {
        JsonArray lstResultado = new JsonArray();
        for (JsonElement oElemento : lstOrigen) {
            if (oElemento.isJsonObject()) {
                Integer iCampo = mEntero(oElemento.getAsJsonObject(), sCampo);
                if (iCampo != null && iCampo == iValor) {
                    lstResultado.add(oElemento.deepCopy());
                }
            }
        }
        return lstResultado;
    }

    private static String mTexto(JsonObject oObjeto, String sCampo) {
        JsonElement oValor = oObjeto.get(sCampo);
        return oValor != null && oValor.isJsonPrimitive() ? oValor.getAsString() : null;
    }

    private static Integer mEntero(JsonObject oObjeto, String sCampo) {
        return mEntero(mTexto(oObjeto, sCampo));
    }

    private static Integer mEntero(String sValor) {
        if (sValor == null) {
            return null;
        }
        try {
            return Integer.valueOf(sValor.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject mMensaje(String sMensaje) {
        JsonObject oObjeto = new JsonObject();
        oObjeto.addProperty("sMensaje", sMensaje);
        return oObjeto;
    }

    /**
     * Parses a query string or an application/x-www-form-urlencoded body; the first value of a
     * repeated name wins.
     */
    private static Map<String, String> mParametros(String sTexto) {
        Map<String, String> mapResultado = new HashMap<>();
        if (sTexto == null || sTexto.isEmpty()) {
            return mapResultado;
        }
        for (String sPar : sTexto.split("&")) {
            if (sPar.isEmpty()) {
                continue;
            }
            int iIgual = sPar.indexOf('=');
            String sNombre = mDecodificar(iIgual >= 0 ? sPar.substring(0, iIgual) : sPar);
            String sValor = iIgual >= 0 ? mDecodificar(sPar.substring(iIgual + 1)) : "";
            if (!mapResultado.containsKey(sNombre)) {
                mapResultado.put(sNombre, sValor);
            }
        }
        return mapResultado;
    }

    private static String mDecodificar(String sTexto) {
        try {
            return URLDecoder.decode(sTexto, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return sTexto;
        }
    }

    private static String mLeerCuerpo(HttpExchange oIntercambio) throws IOException {
        ByteArrayOutputStream oBuffer = new ByteArrayOutputStream();
        byte[] bytBloque = new byte[4096];
        try (InputStream oEntrada = oIntercambio.getRequestBody()) {
            int iLeidos;
            while ((iLeidos = oEntrada.read(bytBloque)) != -1) {
                oBuffer.write(bytBloque, 0, iLeidos);
            }
        }
        return new String(oBuffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void mEnviarJson(HttpExchange oIntercambio, int iCodigo, JsonObject oObjeto) throws IOException {
        byte[] bytCuerpo = oObjeto.toString().getBytes(StandardCharsets.UTF_8);
        oIntercambio.getResponseHeaders().set("Content-Type", JSON_UTF8);
        oIntercambio.sendResponseHeaders(iCodigo, bytCuerpo.length);
        OutputStream oSalida = oIntercambio.getResponseBody();
        oSalida.write(bytCuerpo);
        oSalida.flush();
    }

    private static String mTipoContenido(String sNombre) {
        String sMinusculas = sNombre.toLowerCase(Locale.ROOT);
        if (sMinusculas.endsWith(".png")) {
            return "image/png";
        } else if (sMinusculas.endsWith(".txt")) {
            return "text/plain";
        } else if (sMinusculas.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }
}
