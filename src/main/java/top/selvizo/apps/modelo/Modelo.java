/*
 * Groups the app's web-service access, Android intents and text formatting. Service calls append a
 * route to a configured base URL, run the HTTP exchange through mConsultarWS and mLeer, and are
 * parsed by one shared Gson into ObjRespuestaWS. Downloads reuse mLeer for the same status check.
 * Intents start from the activity held by ObjSesion, so one must be set before any navigation
 * method runs. The formatters are plain string helpers.
 */
package top.selvizo.apps.modelo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import top.inri.rcces.R;
import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;

/**
 * Modelo de la app: servicio web, intents y formatos de texto
 */
public class Modelo {
    /**
     * Used for resources, system services and the package manager, while intents start from the
     * session activity instead.
     */
    private final Context context;
    /**
     * Read once from resources, and each route is appended to it with no separator.
     */
    private final String sURLServicio;
    //El bitmap del perfil no viaja en el JSON
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        // Fields whose declared type is Bitmap are left out of parsing and serialization, and
        // every class is kept.
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == Bitmap.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public Modelo(Context context) {
        this.context = context;
        sURLServicio = context.getString(R.string.url_servicio);
    }

    /**
     * False when there is no active network or when it is not connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo oRed = cm.getActiveNetworkInfo();
        return oRed != null && oRed.isConnected();
    }

    /**
     * Perfil de esta app (id_contenido) con todas sus tablas
     */
    public ObjRespuestaWS mActualizarAppWS() {
        // The content id travels in the query string of a GET, since no form is passed.
        return mConsultarWS("actualizar?perfil=" + ObjSesion.getInstance().getoLenguaje().getiIdContenido(), null);
    }

    /**
     * Directorio de perfiles
     */
    public ObjRespuestaWS mPerfilesWS() {
        return mConsultarWS("perfiles", null);
    }

    /**
     * Consulta el servicio web; con sFormulario hace un POST de ese formulario
     */
    ObjRespuestaWS mConsultarWS(String sRuta, String sFormulario) {
        try {
            HttpURLConnection oConexion = (HttpURLConnection) new URL(sURLServicio + sRuta).openConnection();
            if (sFormulario != null) {
                oConexion.setRequestMethod("POST");
                oConexion.setDoOutput(true);
                oConexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is written before mLeer asks for the response code, which is what sends
                // the request.
                try (OutputStream os = oConexion.getOutputStream()) {
                    os.write(sFormulario.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The response bytes are decoded as UTF-8 before Gson maps them.
            return gson.fromJson(new String(mLeer(oConexion), StandardCharsets.UTF_8), ObjRespuestaWS.class);
        } catch (IOException ex) {
            // Network and HTTP errors become an unchecked exception that carries the cause, so
            // callers of the WS methods handle no IOException.
            throw new IllegalStateException(ex.toString(), ex);
        }
    }

    /**
     * Bytes de la respuesta; un codigo de error es una excepcion
     */
    byte[] mLeer(HttpURLConnection oConexion) throws IOException {
        oConexion.setConnectTimeout(10000);
        oConexion.setReadTimeout(10000);
        // Any code other than 200, including other 2xx codes, throws with the code and URL in the
        // message.
        if (oConexion.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(oConexion.getResponseCode() + " " + oConexion.getURL());
        }
        try (InputStream is = oConexion.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n = is.read(buffer); n != -1; n = is.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /**
     * Returns the raw bytes of any URL, with the same timeouts and status check as service calls.
     */
    public byte[] mDescargar(String sURL) throws IOException {
        return mLeer((HttpURLConnection) new URL(sURL).openConnection());
    }

    /**
     * Descarga una imagen; bMiniatura la reduce a la cuarta parte
     */
    public Bitmap mImagenURL(String sURL, boolean bMiniatura) {
        try {
            byte[] bytes = mDescargar(sURL);
            BitmapFactory.Options opciones = new BitmapFactory.Options();
            // A sample size of 4 keeps one pixel in four per side, so an 800x600 image decodes as
            // 200x150.
            opciones.inSampleSize = bMiniatura ? 4 : 1;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opciones);
        } catch (IOException ex) {
            // Download failures are logged and return null, and bytes that are not an image also
            // make the decoder return null.
            ObjSesion.getInstance().getoConfiguracion().mAgregarLog(getClass().getSimpleName(), ex.toString());
            return null;
        }
    }

    public void mVerSitioWeb(String sURL) {
        mIniciar(new Intent(Intent.ACTION_VIEW, Uri.parse(sURL)));
    }

    public void mLlamar(String sTelefono) {
        mIniciar(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sTelefono)));
    }

    public void mEnviarEmail(String sCorreo) {
        mIniciar(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + sCorreo)));
    }

    /**
     * Abre la app instalada del paquete, si no esta abre el enlace
     */
    public void mAppLink(String sLink, String sPaquete) {
        // Null when the package has no launchable activity, for example when it is not installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(sPaquete);
        if (intent != null) {
            mIniciar(intent);
        } else {
            mVerSitioWeb(sLink);
        }
    }

    public void mIrActivity(Class<?> clase) {
        mIniciar(new Intent(ObjSesion.getInstance().getoActivity(), clase));
    }

    private void mIniciar(Intent intent) {
        ObjSesion.getInstance().getoActivity().startActivity(intent);
    }

    /**
     * Telefono de 10 digitos como (55) 1234-5678, cualquier otro sin cambios
     */
    public String mFormatoTelefono(String sTelefono) {
        // Strips every non-digit, so 55 1234 5678 becomes 5512345678 and then (55) 1234-5678. With
        // 11 digits the input is returned as given.
        String sDigitos = sTelefono.replaceAll("\\D", "");
        if (sDigitos.length() != 10) {
            return sTelefono;
        }
        return "(" + sDigitos.substring(0, 2) + ") " + sDigitos.substring(2, 6) + "-" + sDigitos.substring(6);
    }

    /**
     * Numero con separador de miles: 1234567.5 da 1,234,567.5
     */
    public String mFormatoNumero(String sNumero) {
        // Keeps up to two decimals with US separators, so 0.126 gives 0.13 and 3.0 gives 3. A
        // non-numeric string throws NumberFormatException.
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(sNumero.trim()));
    }

    /**
     * Hora de 24 horas en 12 horas: 13:05 da 1:05 pm
     */
    public String mHora12(String sHora) {
        // Any seconds after a second colon are ignored, and input without a colon throws.
        String[] sPartes = sHora.trim().split(":");
        int iHora = Integer.parseInt(sPartes[0]);
        int iMinuto = Integer.parseInt(sPartes[1]);
        // Hours 0 and 12 both map to 12, so 00:30 gives 12:30 am and 12:15 gives 12:15 pm.
        return String.format(Locale.US, "%d:%02d %s", iHora % 12 == 0 ? 12 : iHora % 12, iMinuto, iHora < 12 ? "am" : "pm");
    }

    @SuppressWarnings("deprecation")
    public CharSequence mDarFormatoContenido(String sTexto) {
        return Html.fromHtml(sTexto);
    }

    /**
     * Los primeros iTitulo caracteres en negritas
     */
    public Spannable mDarFormatoArticulo(String sTexto, int iTitulo) {
        SpannableString sDatos = new SpannableString(sTexto);
        // Clamped to the text length, and zero or a negative value leaves the text plain. Example:
        // Hola mundo with 5 bolds Hola plus the space.
        int iFin = Math.min(iTitulo, sTexto.length());
        if (iFin > 0) {
            sDatos.setSpan(new StyleSpan(Typeface.BOLD), 0, iFin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sDatos;
    }

    /**
     * Pone en negritas sNegritas donde aparece
     */
    public SpannableString mDarFormatoNegritas(SpannableString sDatos, String sNegritas) {
        // Only the first match is bolded, and the given SpannableString is changed in place and
        // returned.
        int iInicio = sDatos.toString().indexOf(sNegritas);
        // An empty sNegritas would match at position 0, so it is skipped.
        if (iInicio >= 0 && !sNegritas.isEmpty()) {
            sDatos.setSpan(new StyleSpan(Typeface.BOLD), iInicio, iInicio + sNegritas.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sDatos;
    }
}
