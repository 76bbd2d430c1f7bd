/*
 * Maps ObjPerfilConfiguracion to PERFIL_CONFIGURACION, writing and reading all eight columns.
 * iIdPer is the primary key, so each profile has one row, and mConsultar returns that row or a
 * fresh empty object.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjPerfilConfiguracion;

/**
 * Tabla PERFIL_CONFIGURACION: colores y diseno por negocio (llave iIdPer)
 */
public class ModPerfilConfiguracion extends ModTabla<ObjPerfilConfiguracion> {
    private static ModPerfilConfiguracion instance;

    public static synchronized ModPerfilConfiguracion getInstance() {
        if (instance == null) instance = new ModPerfilConfiguracion();
        return instance;
    }

    private ModPerfilConfiguracion() {
        super(ModBaseDatos.TABLA_PERFIL_CONFIGURACION);
    }

    @Override
    protected ContentValues mValores(ObjPerfilConfiguracion o) {
        ContentValues cv = new ContentValues();
        // There is no iId column here; iIdPer alone identifies the row.
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sColorPrimario", o.getsColorPrimario());
        cv.put("sColorAcento", o.getsColorAcento());
        cv.put("sColorIcono", o.getsColorIcono());
        cv.put("iDiseno", o.getiDiseno());
        cv.put("iColumnas", o.getiColumnas());
        // The ad flags are stored as plain integers; Principal compares iPublicidad against 1.
        cv.put("iPublicidad", o.getiPublicidad());
        cv.put("iClicPublicidad", o.getiClicPublicidad());
        return cv;
    }

    @Override
    protected ObjPerfilConfiguracion mLeer(Cursor c) {
        ObjPerfilConfiguracion o = new ObjPerfilConfiguracion();
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setsColorPrimario(mTexto(c, "sColorPrimario"));
        o.setsColorAcento(mTexto(c, "sColorAcento"));
        o.setsColorIcono(mTexto(c, "sColorIcono"));
        o.setiDiseno(mEntero(c, "iDiseno"));
        o.setiColumnas(mEntero(c, "iColumnas"));
        o.setiPublicidad(mEntero(c, "iPublicidad"));
        o.setiClicPublicidad(mEntero(c, "iClicPublicidad"));
        return o;
    }

    /**
     * Configuracion del negocio; nunca null (una nueva vacia si no existe).
     */
    public ObjPerfilConfiguracion mConsultar(int iIdPer) {
        // Because iIdPer is the primary key, the list holds zero or one row.
        ArrayList<ObjPerfilConfiguracion> lst = mConsultar("iIdPer = ?", new String[]{String.valueOf(iIdPer)}, null);
        return lst.isEmpty() ? new ObjPerfilConfiguracion() : lst.get(0);
    }
}
