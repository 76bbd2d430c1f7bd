/*
 * Maps ObjContenido to the CONTENIDO table. mValores writes four columns and mLeer reads the same
 * four back. The lookups below call the inherited mConsultar with a where clause, its arguments
 * and an order column. The class is a lazily built singleton.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjContenido;

/**
 * Tabla CONTENIDO: secciones de contenido (sin bActivo ni detalles)
 */
public class ModContenido extends ModTabla<ObjContenido> {
    private static ModContenido instance;

    public static synchronized ModContenido getInstance() {
        if (instance == null) instance = new ModContenido();
        return instance;
    }

    private ModContenido() {
        super(ModBaseDatos.TABLA_CONTENIDO);
    }

    @Override
    protected ContentValues mValores(ObjContenido o) {
        ContentValues cv = new ContentValues();
        // The keys must match the column names created in ModBaseDatos exactly, or the write
        // fails.
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sNombre", o.getsNombre());
        cv.put("sImagen", o.getsImagen());
        return cv;
    }

    @Override
    protected ObjContenido mLeer(Cursor c) {
        ObjContenido o = new ObjContenido();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setsNombre(mTexto(c, "sNombre"));
        o.setsImagen(mTexto(c, "sImagen"));
        return o;
    }

    /**
     * Contenido del negocio con ese id, o uno nuevo vacio si no existe.
     */
    public ObjContenido mConsultar(int iIdPer, int iId) {
        // The ids are passed as bound "?" arguments, turned into strings, rather than written into
        // the SQL text.
        ArrayList<ObjContenido> lst = mConsultar("iIdPer = ? AND iId = ?",
                new String[]{String.valueOf(iIdPer), String.valueOf(iId)}, null);
        // A missing row yields a fresh ObjContenido, never null, so callers must check its fields
        // to detect "not found".
        return lst.isEmpty() ? new ObjContenido() : lst.get(0);
    }

    /**
     * Contenidos del negocio ordenados por iId.
     */
    public ArrayList<ObjContenido> mConsultar(int iIdPer) {
        // For example, iIdPer 5 runs "iIdPer = ?" with {"5"} and orders the rows by iId; this is
        // the order Principal lists them in.
        return mConsultar("iIdPer = ?", new String[]{String.valueOf(iIdPer)}, "iId");
    }
}
