/*
 * Keeps the app's persistent settings, user profile fields and a rolling trace log in one
 * SharedPreferences file named after the app_name string resource, reached through a lazily
 * created shared instance. Each getter reads one key named after an EConfiguracion constant and
 * returns a fixed default when that key was never written. Each setter writes its key through the
 * shared editor and commits it synchronously. Date helpers build the current date as text and feed
 * the log writer, which prepends each new entry and keeps the newest 50. getLstLog reads the log
 * back and groups consecutive entries from the same class into a parent-and-children tree.
 */
package top.selvizo.apps.objeto;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

import top.selvizo.apps.activity.configuracion.EConfiguracion;
import top.inri.rcces.R;

/**
 * Clase que mantiene la configuracion de la app
 */
public class ObjConfiguracion {

    //Variable que almacena temporalmente las configuraciones de la app
    private static ObjConfiguracion instance;
    /**
     * The editor is created once and reused by every setter; since each setter commits right after
     * its put, no change stays pending between calls.
     */
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    //Instancia de la clase
    public static ObjConfiguracion getInstance(Context context) {
        // Later Context arguments are ignored once the instance exists, but the first call must
        // pass a usable Context because the constructor reads a resource and opens the preferences
        // from it.
        if (instance == null) {
            setInstance(new ObjConfiguracion(context));
        }
        return instance;
    }

    private static void setInstance(ObjConfiguracion instance) {
        ObjConfiguracion.instance = instance;
    }

    private ObjConfiguracion(Context context) {
        // MODE_PRIVATE limits the file to this app; because the file name comes from the app_name
        // resource, changing that string points the class at a different, empty file.
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    public String getsFechaSesion() {
        // Falls back to a fixed eight-digit date string, in the same compact form mFechaActual
        // produces, when no session date has been stored.
        return prefs.getString(EConfiguracion.fecha_sesion.name(), "20201101");
    }

    /**
     * Utilizada para saber si hay conexion, verdadero cuando el valor guardado es 0.
     */
    public boolean isInternet() {
        // The default of 0 means a fresh install reads as connected until setiInternet stores a
        // nonzero value.
        return getiInternet() == 0;
    }

    public int getiInternet() {
        //En blanco el valor es 0, desde un principio arranca como si tuviera internet
        return prefs.getInt(EConfiguracion.internet.name(), 0);
    }

    /**
     * Tipo de publicidad
     */
    public int getiTipoPublicidad() {
        return prefs.getInt(EConfiguracion.tipo_publicidad.name(), 1);
    }

    /**
     * Clic realizados en publicidad propia
     */
    public int getiClicPublicidad() {
        // Counter advanced and reset by ObjAnuncio.mMuestraPublicidad; it reads 0 on a fresh
        // install.
        return prefs.getInt(EConfiguracion.clic_publicidad.name(), 0);
    }

    /**
     * Version actual de la base de datos
     */
    public int getiVersionBD() {
        return prefs.getInt(EConfiguracion.baseDatos.name(), 0);
    }

    /**
     * Forma de busqueda dentro de los registros
     */
    public int getiTipoBusqueda() {
        return prefs.getInt(EConfiguracion.tipoBusqueda.name(), 0);
    }

    public int getiAjustar() {
        return prefs.getInt(EConfiguracion.ajustar.name(), 0);
    }

    /**
     * Cuando se realiza una copia de respaldo
     */
    public String getsFechaRespaldo() {
        return prefs.getString(EConfiguracion.fecha_respaldo.name(), "20201101");
    }

    /**
     * Cuando los registros fueron actualizados
     */
    public String getsFechaActualizado() {
        return prefs.getString(EConfiguracion.fecha_actualizado.name(), "20201101");
    }

    /**
     * Mostrar novedades
     * 0 = NO, 1 = SI;
     */
    public int getiMostrarNovedad() {
        return prefs.getInt(EConfiguracion.mostrar_novedad.name(), 0);
    }

    public int getiMostrarAntiguo() {
        return prefs.getInt(EConfiguracion.mostrar_antiguo.name(), 8);
    }

    /**
     * Filtro de los registros
     */
    public int getiFiltro() {
        return prefs.getInt(EConfiguracion.filtro.name(), 0);

    }

    /**
     * A single string of past searches joined by '|', split apart by mLstBusquedas.
     */
    private String getsBusquedas() {
        return prefs.getString(EConfiguracion.busquedas.name(), "");
    }

    /**
     * Agrandar el tamaño de la letra
     */
    public int getiLetraE() {
        int letiLetra = getiLetra();
        // The compound += narrows the double sum back to int by truncation, so a base of 14 gives
        // 14 + 5.6 = 19.6, returned as 19.
        letiLetra += letiLetra * 0.40;
        return letiLetra;
    }

    /**
     * Letra encabezado grande
     */
    public int getiLetraT() {
        int letiLetra = getiLetra();
        // With the default base of 14, this is 14 + 2.8 = 16.8, truncated to 16.
        letiLetra += letiLetra * 0.20;
        return letiLetra;
    }

    /**
     * Letra celular
     */
    public int getiLetraD() {
        return getiLetra();
    }

    /**
     * Letra dialog
     */
    public int getiLetraC() {
        int letiLetra = getiLetra();
        // The cast truncates the reduction before subtracting: 14 * 0.20 = 2.8 becomes 2, giving
        // 12.
        letiLetra -= (int) (letiLetra * 0.20);
        return letiLetra;
    }

    /**
     * Letra small
     */
    public int getiLetraM() {
        int letiLetra = getiLetra();
        // 14 * 0.40 = 5.6 truncates to 5, giving 9; for a base of 2 the reduction truncates to 0
        // and the size stays 2.
        letiLetra -= (int) (letiLetra * 0.40);
        return letiLetra;
    }

    /**
     * Logs guardados
     */
    private String getsLog() {
        return prefs.getString(EConfiguracion.log.name(), "");
    }

    /**
     * Imagen convertida en String
     */
    public String getImagenBase64(String clave) {
        // The caller supplies the key, which shares this file with the EConfiguracion keys, so a
        // key equal to one of those constant names reads that setting instead.
        return prefs.getString(clave, "");
    }


    public void setiInternet(int valor) {
        editor.putInt(EConfiguracion.internet.name(), valor);
        // commit blocks until the write finishes on the calling thread; every setter below follows
        // this same put-then-commit pattern.
        editor.commit();
    }

    public void setiTipoPublicidad(int valor) {
        editor.putInt(EConfiguracion.tipo_publicidad.name(), valor);
        editor.commit();
    }

    public void setiClicPublicidad(int valor) {
        editor.putInt(EConfiguracion.clic_publicidad.name(), valor);
        editor.commit();
    }

    public void setiVersionBD(int valor) {
        editor.putInt(EConfiguracion.baseDatos.name(), valor);
        editor.commit();
    }

    public void setiTipoBusqueda(int valor) {
        editor.putInt(EConfiguracion.tipoBusqueda.name(), valor);
        editor.commit();
    }

    public void setiAjustar(int valor) {
        editor.putInt(EConfiguracion.ajustar.name(), valor);
        editor.commit();
    }

    public void setsFechaRespaldo(String valor) {
        editor.putString(EConfiguracion.fecha_respaldo.name(), valor);
        editor.commit();
    }

    public void setsFechaActualizado(String valor) {
        editor.putString(EConfiguracion.fecha_actualizado.name(), valor);
        editor.commit();
    }

    public void setiMostrarNovedad(int valor) {
        editor.putInt(EConfiguracion.mostrar_novedad.name(), valor);
        editor.commit();
    }

    public void setiMostrarAntiguo(int valor) {
        editor.putInt(EConfiguracion.mostrar_antiguo.name(), valor);
        editor.commit();
    }

    public void setiFiltro(int valor) {
        editor.putInt(EConfiguracion.filtro.name(), valor);
        editor.commit();
    }

    public void setsFechaSesion(String valor) {
        editor.putString(EConfiguracion.fecha_sesion.name(), valor);
        editor.commit();
    }

    public void setsBusquedas(String valor) {
        editor.putString(EConfiguracion.busquedas.name(), valor);
        editor.commit();
    }

    public void setsLog(String valor) {
        editor.putString(EConfiguracion.log.name(), valor);
        editor.commit();
    }

    /**
     * Guardar en la memoria un String de una imagen
     */
    public void setImagenBase64(String clave, String valor) {
        // Stores under the caller's key as given, so the value lands in the same file as the
        // settings.
        editor.putString(clave, valor);
        editor.commit();
    }

    public void setiUsuId(int valor) {
        editor.putInt(EConfiguracion.usu_id.name(), valor);
        editor.commit();
    }

    public void setsUsuUsuario(String valor) {
        editor.putString(EConfiguracion.usu_usuario.name(), valor);
        editor.commit();
    }

    public void setsUsuClave(String valor) {
        editor.putString(EConfiguracion.usu_clave.name(), valor);
        editor.commit();
    }

    public void setsUsuNombre(String valor) {
        editor.putString(EConfiguracion.usu_nombre.name(), valor);
        editor.commit();
    }

    public void setsUsuApellido(String valor) {
        editor.putString(EConfiguracion.usu_apellido.name(), valor);
        editor.commit();
    }

    public void setsUsuTelefono(String valor) {
        editor.putString(EConfiguracion.usu_telefono.name(), valor);
        editor.commit();
    }

    public void setsUsuDireccion(String valor) {
        editor.putString(EConfiguracion.usu_direccion.name(), valor);
        editor.commit();
    }

    public void setsUsuImagen(String valor) {
        editor.putString(EConfiguracion.usu_imagen.name(), valor);
        editor.commit();
    }

    public void setsUsuDispositivo(String valor) {
        editor.putString(EConfiguracion.usu_dispositivo.name(), valor);
        editor.commit();
    }

    public void setsUsuCorreo(String valor) {
        editor.putString(EConfiguracion.usu_correo.name(), valor);
        editor.commit();
    }

    public void setiUsuSecContenido(int valor) {
        editor.putInt(EConfiguracion.usu_secuencia1.name(), valor);
        editor.commit();
    }

    public void setiUsuSecLista(int valor) {
        editor.putInt(EConfiguracion.usu_secuencia2.name(), valor);
        editor.commit();
    }

    public void setiUsuIdGrupo(int valor) {
        editor.putInt(EConfiguracion.usu_id_grupo.name(), valor);
        editor.commit();
    }

    public void setsUsuLogros(String valor) {
        editor.putString(EConfiguracion.usu_logros.name(), valor);
        editor.commit();
    }

    public void setsUsuTienda(String valor) {
        editor.putString(EConfiguracion.usu_tienda.name(), valor);
        editor.commit();
    }

    public void setiLetra(int valor) {
        editor.putInt(EConfiguracion.letra.name(), valor);
        editor.commit();
    }

    public void setiTema(int valor) {
        editor.putInt(EConfiguracion.tema.name(), valor);
        editor.commit();
    }

    public void setiRecordar(int valor) {
        editor.putInt(EConfiguracion.usu_recordar.name(), valor);
        editor.commit();
    }

    public void setsColorPrimario(String valor) {
        editor.putString(EConfiguracion.confi_color_primario.name(), valor);
        editor.commit();
    }

    public void setsColorAcento(String valor) {
        editor.putString(EConfiguracion.confi_color_acento.name(), valor);
        editor.commit();
    }

    public void setsColorIcono(String valor) {
        editor.putString(EConfiguracion.confi_color_icono.name(), valor);
        editor.commit();
    }

    public void setiDiseno(int valor) {
        editor.putInt(EConfiguracion.confi_diseno.name(), valor);
        editor.commit();
    }

    public void setiPublicidad(int valor) {
        editor.putInt(EConfiguracion.confi_publicidad.name(), valor);
        editor.commit();
    }

    public void setiColumnas(int valor) {
        editor.putInt(EConfiguracion.confi_columnas.name(), valor);
        editor.commit();
    }

    public void setiConfiClicPublicidad(int valor) {
        editor.putInt(EConfiguracion.confi_clic_publicidad.name(), valor);
        editor.commit();
    }

    public void setiSesion(int valor) {
        editor.putInt(EConfiguracion.confi_sesion.name(), valor);
        editor.commit();
    }

    public void setiAdornos(int valor) {
        editor.putInt(EConfiguracion.confi_adornos.name(), valor);
        editor.commit();
    }

    public void setiLogeado(int valor) {
        editor.putInt(EConfiguracion.logeado.name(), valor);
        editor.commit();
    }

    public int getiUsuId() {
        return prefs.getInt(EConfiguracion.usu_id.name(), 0);
    }

    public String getsUsuUsuario() {
        return prefs.getString(EConfiguracion.usu_usuario.name(), "Usuario X");
    }

    public String getsUsuClave() {
        return prefs.getString(EConfiguracion.usu_clave.name(), "");
    }

    public String getsUsuNombre() {
        return prefs.getString(EConfiguracion.usu_nombre.name(), "");
    }

    public String getsUsuApellido() {
        return prefs.getString(EConfiguracion.usu_apellido.name(), "");
    }

    public String getsUsuTelefono() {
        return prefs.getString(EConfiguracion.usu_telefono.name(), "");
    }

    public String getsUsuCorreo() {
        return prefs.getString(EConfiguracion.usu_correo.name(), "");
    }

    public String getsUsuDireccion() {
        return prefs.getString(EConfiguracion.usu_direccion.name(), "");
    }

    public String getsUsuImagen() {
        return prefs.getString(EConfiguracion.usu_imagen.name(), "");
    }

    public String getsUsuDispositivo() {
        return prefs.getString(EConfiguracion.usu_dispositivo.name(), "");
    }

    public int getiUsuSecContenido() {
        // Both sequence getters start from the same default of 10001 until a value is saved.
        return prefs.getInt(EConfiguracion.usu_secuencia1.name(), 10001);
    }

    public int getiUsuSecLista() {
        return prefs.getInt(EConfiguracion.usu_secuencia2.name(), 10001);
    }

    public int getiUsuIdGrupo() {
        return prefs.getInt(EConfiguracion.usu_id_grupo.name(), 0);
    }

    public String getsUsuLogros() {
        return prefs.getString(EConfiguracion.usu_logros.name(), "");
    }

    public String getsUsuTienda() {
        return prefs.getString(EConfiguracion.usu_tienda.name(), "");
    }

    public int getiLetra() {
        // This base size, 14 by default, feeds the five derived sizes in getiLetraE, getiLetraT,
        // getiLetraD, getiLetraC and getiLetraM.
        return prefs.getInt(EConfiguracion.letra.name(), 14);
    }

    public int getiTema() {
        return prefs.getInt(EConfiguracion.tema.name(), 1);
    }

    public int getiRecordar() {
        return prefs.getInt(EConfiguracion.usu_recordar.name(), 1);
    }

    public String getsColorPrimario() {
        return prefs.getString(EConfiguracion.confi_color_primario.name(), "#673AB7");
    }

    public String getsColorAcento() {
        return prefs.getString(EConfiguracion.confi_color_acento.name(), "#00C853");
    }

    public String getsColorIcono() {
        return prefs.getString(EConfiguracion.confi_color_icono.name(), "#FFFFFF");
    }

    public int getiDiseno() {
        return prefs.getInt(EConfiguracion.confi_diseno.name(), 0);
    }

    public int getiPublicidad() {
        return prefs.getInt(EConfiguracion.confi_publicidad.name(), 1);
    }

    public int getiColumnas() {
        return prefs.getInt(EConfiguracion.confi_columnas.name(), 1);
    }

    public int getiConfiClicPublicidad() {
        // A default of 0 makes ObjAnuncio.mMuestraPublicidad show an interstitial on every call,
        // since any count reaches twice that limit.
        return prefs.getInt(EConfiguracion.confi_clic_publicidad.name(), 0);
    }

    public int getiSesion() {
        return prefs.getInt(EConfiguracion.confi_sesion.name(), 0);
    }

    public int getiSesion(Context context) {
        // The fallback comes from the app_sesion resource via Integer.parseInt, which throws
        // NumberFormatException if the resource is not a plain integer; the no-argument overload
        // falls back to 0 instead.
        return prefs.getInt(EConfiguracion.confi_sesion.name(), Integer.parseInt(context.getString(R.string.app_sesion)));
    }

    public int getiAdornos() {
        return prefs.getInt(EConfiguracion.confi_adornos.name(), 0);
    }

    public int getiLogeado() {
        return prefs.getInt(EConfiguracion.logeado.name(), 1);
    }

    public int getiTutorialMain() {
        return prefs.getInt(EConfiguracion.tutorial_main.name(), 0);
    }

    public int getiTutorialDetalle() {
        return prefs.getInt(EConfiguracion.tutorial_detalle.name(), 0);
    }

    public int getiTutorialEdicion() {
        return prefs.getInt(EConfiguracion.tutorial_edicion.name(), 0);
    }

    public int getiTutorialTienda() {
        return prefs.getInt(EConfiguracion.tutorial_tienda.name(), 0);
    }

    public void setiTutorialMain(int valor) {
        editor.putInt(EConfiguracion.tutorial_main.name(), valor);
        editor.commit();
    }

    public void setiTutorialDetalle(int valor) {
        editor.putInt(EConfiguracion.tutorial_detalle.name(), valor);
        editor.commit();
    }

    public void setiTutorialEdicion(int valor) {
        editor.putInt(EConfiguracion.tutorial_edicion.name(), valor);
        editor.commit();
    }

    public void setiTutorialTienda(int valor) {
        editor.putInt(EConfiguracion.tutorial_tienda.name(), valor);
        editor.commit();
    }

    /**
     * Obtener la fecha y hora
     */
    public String mFechaConHora() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR_OF_DAY is the 24-hour field, and no part is zero-padded, so 3:05:07 in
        // the afternoon reads as 15:5:7.
        String hora = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minuto = String.valueOf(calendar.get(Calendar.MINUTE));
        String segundo = String.valueOf(calendar.get(Calendar.SECOND));

        return mFecha() + " " + hora + ":" + minuto + ":" + segundo;
    }

    /**
     * Obtener la fecha
     */
    public String mFecha() {
        Calendar calendar = Calendar.getInstance();
        //Year, month an day of month
        String ano = (calendar.get(Calendar.YEAR)) + "";
        // Calendar.MONTH counts from 0, hence the +1; single-digit months and days get a leading
        // zero, so both are always two digits in the yyyy-MM-dd result.
        String mes = (calendar.get(Calendar.MONTH) + 1) + "";
        if (mes.length() == 1) {
            mes = "0" + mes;
        }
        String dia = (calendar.get(Calendar.DAY_OF_MONTH)) + "";
        if (dia.length() == 1) {
            dia = "0" + dia;
        }

        return ano + "-" + mes + "-" + dia;
    }

    /**
     * Fecha actual sin separadores
     */
    public String mFechaActual() {
        Calendar calendar = Calendar.getInstance();
        // Uses the same fields and padding as mFecha but no separators, giving yyyyMMdd, which for
        // four-digit years compares as text in date order.
        String ano = (calendar.get(Calendar.YEAR)) + "";
        String mes = (calendar.get(Calendar.MONTH) + 1) + "";
        if (mes.length() == 1) {
            mes = "0" + mes;
        }
        String dia = (calendar.get(Calendar.DAY_OF_MONTH)) + "";
        if (dia.length() == 1) {
            dia = "0" + dia;
        }

        return ano + mes + dia;
    }

    /**
     * Devuelve un array de las busquedas
     */
    public ArrayList<String> mLstBusquedas() {
        ArrayList<String> lstBusquedas = new ArrayList<>();
        // StringTokenizer skips empty pieces, so a missing or empty value gives an empty list and
        // doubled separators add no blank entries; at most the first 50 searches are returned.
        StringTokenizer lstToken = new StringTokenizer(getsBusquedas(), "|");

        int lMax = lstToken.countTokens();
        if (lMax > 50) lMax = 50;

        for (int n = 0; n < lMax; n++) {
            lstBusquedas.add(lstToken.nextToken());
        }
        return lstBusquedas;
    }

    private ObjLog oLog;

    /**
     * Agrega logs de seguimiento
     */
    public void mAgregarLog(ObjLog oLog) {
        // Remembers the last logged object so the three-argument overload can reuse it; the entry
        // is written as tipo|clase|metodo|descripcion|contenido, the field order getLstLog reads
        // back after the timestamp.
        this.oLog = oLog;

        String msjLog = oLog.getiTipo() + "|";
        msjLog += oLog.getsClase() + "|";
        msjLog += oLog.getsMetodo() + "|";
        msjLog += oLog.getsDescripcion() + "|";
        msjLog += oLog.getsContenido();

        mAgregarLog(msjLog);
    }

    /**
     * Agrega un log de la actividad reutilizando el ultimo log
     */
    public void mAgregarLog(String clase, String valor, String contenido) {
        // Reuses whatever ObjLog was last passed to the one-argument overload, including one built
        // by a caller or by the two-argument overload, and overwrites its fields, so anyone still
        // holding that object sees the change.
        if (oLog == null) {
            oLog = new ObjLog();
        }
        oLog.setiTipo(1);
        oLog.setsClase(clase);
        oLog.setsMetodo("");
        oLog.setsDescripcion(valor);
        oLog.setsContenido(contenido);

        mAgregarLog(oLog);
    }

    /**
     * Agrega un log de la actividad
     */
    public void mAgregarLog(String clase, String valor) {
        // Builds a fresh ObjLog with empty metodo and contenido and does not set tipo.
        ObjLog oLog = new ObjLog();
        oLog.setsClase(clase);
        oLog.setsMetodo("");
        oLog.setsDescripcion(valor);
        oLog.setsContenido("");

        mAgregarLog(oLog);
    }

    /**
     * Agregar mensajes de seguimiento, conservando solo los ultimos 50
     */
    private void mAgregarLog(String mensaje) {
        String msjLog = mFecha() + " ";
        //Hora y minutos de la app
        Calendar calendar = Calendar.getInstance();
        // The time is not zero-padded, matching mFechaConHora. The new entry is placed in front of
        // the saved log, so entries are stored newest first.
        msjLog += calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        msjLog = msjLog + "|" + mensaje + "\u0e22\u0e07" + getsLog();

        // StringTokenizer treats each character of the two-character separator as its own
        // delimiter and skips empty tokens, so the separator appended after each kept entry never
        // produces blank entries.
        StringTokenizer lstToken = new StringTokenizer(msjLog, "\u0e22\u0e07");
        // Caps the log at 50 entries: with 50 already saved, adding one keeps the new entry plus
        // the 49 most recent and drops the oldest. The loop stops at 50 or when the tokens run
        // out, whichever comes first.
        int lTotalLogs = 50;

        StringBuilder lsCadena = new StringBuilder();

        while (lstToken.hasMoreTokens() && lTotalLogs != 0) {
            lsCadena.append(lstToken.nextElement());
            lsCadena.append("\u0e22\u0e07");
            lTotalLogs--;
        }

        setsLog(lsCadena.toString().trim());
    }

    /**
     * Obtiene el array completo
     */
    private String[] mLogs() {
        // Tokenizes the same way as the writer, so the array holds entries newest first; an empty
        // log gives a zero-length array.
        StringTokenizer lstToken = new StringTokenizer(getsLog(), "\u0e22\u0e07");
        String[] lsValores = new String[lstToken.countTokens()];

        for (int n = 0; n < lsValores.length; n++) {
            lsValores[n] = lstToken.nextToken();
        }

        return lsValores;
    }

    public ArrayList<ObjLog> getLstLog() {
        // Returns an empty list when nothing has been logged.
        ArrayList<ObjLog> list = new ArrayList<>();

        try {
            // Any exception that escapes the inner block ends the loop, and the entries built so
            // far are returned.
            for (int n = 0; n < mLogs().length; n++) {
                // split with a negative limit keeps empty fields, so an empty metodo keeps its
                // place; the inner catch keeps whatever was set before the fields ran out.
                String[] lstToken = mLogs()[n].split("\\|", -1);

                ObjLog oLog = new ObjLog();

                try {
                    oLog.setLstDetalle(new ArrayList<>());
                    // Index 0 holds the date and time together, because the writer put only a
                    // space between them and the split is on '|'.
                    oLog.setsFecha(lstToken[0]);
                    oLog.setiTipo(Integer.parseInt(lstToken[1]));
                    oLog.setsClase(lstToken[2]);
                    oLog.setsMetodo(lstToken[3]);
                    oLog.setsDescripcion(lstToken[4]);
                    oLog.setsContenido(lstToken[5]);
                } catch (Exception ignored) {
                }

                // Each entry is compared only with the last top-level entry. On a clase match, a
                // child with the same metodo takes the entry into its own detail list; otherwise
                // the entry becomes a new direct child. For clases A, A, A, B with empty metodo,
                // the first A is top-level, the second becomes its child, the third goes under
                // that child, and B starts a new top-level entry.
                if (list.size() > 0) {
                    ObjLog oLogPadre = list.get(list.size() - 1);
                    if (oLogPadre.getsClase().equals(oLog.getsClase())) {
                        boolean lExiste = true;
                        for (ObjLog oHijo : oLogPadre.getLstDetalle()) {
                            if (oHijo.getsMetodo().equals(oLog.getsMetodo())) {
                                oHijo.getLstDetalle().add(oLog);
                                lExiste = false;
                                break;
                            }
                        }
                        if (lExiste) {
                            oLogPadre.getLstDetalle().add(oLog);
                        }
                    } else {
                        list.add(oLog);
                    }
                } else {
                    list.add(oLog);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
