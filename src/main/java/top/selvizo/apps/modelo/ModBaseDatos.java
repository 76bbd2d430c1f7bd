/*
 * SQLite helper for the local copy of the web service data. There is one process-wide instance
 * bound to the application context. Tables are created on the first open and are dropped and
 * rebuilt when the schema version rises. The version comes from an ObjLenguaje string, so raising
 * that string wipes all local data on the next open. The table-name constants are public for the
 * table classes; TABLAS lists the tables onUpgrade drops.
 */
package top.selvizo.apps.modelo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import top.selvizo.apps.objeto.ObjLenguaje;

/**
 * Base de datos local de la app: copia de lo que envia el servicio web. Las columnas se llaman
 * igual que los campos de los objetos.
 */
public class ModBaseDatos extends SQLiteOpenHelper {
    private static final String NOMBRE_BD = "rcces.db";

    public static final String TABLA_PERFIL = "PERFIL";
    public static final String TABLA_PERFIL_CONFIGURACION = "PERFIL_CONFIGURACION";
    public static final String TABLA_PERFIL_RED_SOCIAL = "PERFIL_RED_SOCIAL";
    public static final String TABLA_RED_SOCIAL = "RED_SOCIAL";
    public static final String TABLA_PERFIL_PUBLICACION = "PERFIL_PUBLICACION";
    public static final String TABLA_CONTENIDO = "CONTENIDO";
    public static final String TABLA_CONTENIDO_DETALLE = "CONTENIDO_DETALLE";
    public static final String TABLA_PUBLICIDAD = "PUBLICIDAD";
    public static final String TABLA_MARCO = "MARCO";
    public static final String TABLA_DECORACION = "DECORACION";
    public static final String TABLA_PERFIL_PEDIDO = "PERFIL_PEDIDO";
    public static final String TABLA_PERFIL_FORMA_PAGO = "PERFIL_FORMA_PAGO";

    /**
     * Every table that onCreate creates must appear here. A missing table would survive the
     * upgrade, and its CREATE TABLE would then fail because the table already exists.
     */
    private static final String[] TABLAS = {
            TABLA_PERFIL, TABLA_PERFIL_CONFIGURACION, TABLA_PERFIL_RED_SOCIAL, TABLA_RED_SOCIAL,
            TABLA_PERFIL_PUBLICACION, TABLA_CONTENIDO, TABLA_CONTENIDO_DETALLE, TABLA_PUBLICIDAD,
            TABLA_MARCO, TABLA_DECORACION, TABLA_PERFIL_PEDIDO, TABLA_PERFIL_FORMA_PAGO
    };

    private static ModBaseDatos instance;

    /**
     * Se crea una sola vez con el contexto de la aplicacion; los contextos posteriores se ignoran.
     */
    public static synchronized ModBaseDatos getInstance(Context context) {
        // Because of the synchronized check, only the first call builds the helper. Storing the
        // application context keeps no activity alive.
        if (instance == null) {
            instance = new ModBaseDatos(context.getApplicationContext());
        }
        return instance;
    }

    private ModBaseDatos(Context context) {
        // Integer.parseInt throws NumberFormatException for a non-numeric string. SQLiteOpenHelper
        // rejects versions below 1 with IllegalArgumentException.
        super(context, NOMBRE_BD, null, Integer.parseInt(ObjLenguaje.getInstance(context).getsBDVersion()));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each INTEGER PRIMARY KEY iId is SQLite's rowid alias, so two rows with the same iId
        // conflict.
        db.execSQL("CREATE TABLE " + TABLA_PERFIL + " (" +
                "iId INTEGER PRIMARY KEY, iIdCat INTEGER, iIdUsu INTEGER, iServicio INTEGER, " +
                "fCostoServicio REAL, sNombre TEXT, sDescripcion TEXT, sTelefono TEXT, sImagen TEXT, " +
                "sURLDonar TEXT, sUbicacionGoogle TEXT, sWhatsApp TEXT, sCorreo TEXT, sDireccion TEXT)");
        // iIdPer is the key, so each profile has at most one configuration row.
        db.execSQL("CREATE TABLE " + TABLA_PERFIL_CONFIGURACION + " (" +
                "iIdPer INTEGER PRIMARY KEY, sColorPrimario TEXT, sColorAcento TEXT, sColorIcono TEXT, " +
                "iDiseno INTEGER, iColumnas INTEGER, iPublicidad INTEGER, iClicPublicidad INTEGER)");
        // The composite key allows one URL per pair of profile and social network.
        db.execSQL("CREATE TABLE " + TABLA_PERFIL_RED_SOCIAL + " (" +
                "iIdPer INTEGER, iIdRSo INTEGER, sURL TEXT, PRIMARY KEY (iIdPer, iIdRSo))");
        db.execSQL("CREATE TABLE " + TABLA_RED_SOCIAL + " (" +
                "iId INTEGER PRIMARY KEY, sNombre TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_PERFIL_PUBLICACION + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sDescripcion TEXT, sImagen TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_CONTENIDO + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sNombre TEXT, sImagen TEXT)");
        // iIdTiA is the value the detail adapter uses as row type; sRespuesta sits next to the
        // five sParte columns.
        db.execSQL("CREATE TABLE " + TABLA_CONTENIDO_DETALLE + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, iIdCon INTEGER, iIdTiA INTEGER, " +
                "sParte1 TEXT, sParte2 TEXT, sParte3 TEXT, sParte4 TEXT, sParte5 TEXT, sRespuesta TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_PUBLICIDAD + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sNombre TEXT, sImagen TEXT, sURL TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_MARCO + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sImagen TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_DECORACION + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sImagen TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_PERFIL_PEDIDO + " (" +
                "iId INTEGER PRIMARY KEY, iIdPeC INTEGER, iIdPer INTEGER, iIdFPa INTEGER, iEstatus INTEGER, " +
                "fCostoEnvio REAL, sComentarios TEXT, sActualizado TEXT)");
        db.execSQL("CREATE TABLE " + TABLA_PERFIL_FORMA_PAGO + " (" +
                "iId INTEGER PRIMARY KEY, iIdPer INTEGER, sNombre TEXT)");
    }

    /**
     * Borra todas las tablas y las vuelve a crear; la sincronizacion las llena de nuevo.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int iVersionAnterior, int iVersionNueva) {
        // No foreign keys are declared, so the drop order does not matter.
        for (String sTabla : TABLAS) {
            db.execSQL("DROP TABLE IF EXISTS " + sTabla);
        }
        onCreate(db);
    }
}
