/*
 * Writes ObjMarco to the MARCO table as iId, iIdPer and sImagen. The class only defines the write
 * mapping (mValores), with no read mapping or lookup, and is a lazily built singleton.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

import top.selvizo.apps.objeto.ObjMarco;

/**
 * Tabla MARCO: marcos para las imagenes de los negocios
 */
public class ModMarco extends ModTabla<ObjMarco> {
    private static ModMarco instance;

    public static synchronized ModMarco getInstance() {
        if (instance == null) instance = new ModMarco();
        return instance;
    }

    private ModMarco() {
        super(ModBaseDatos.TABLA_MARCO);
    }

    @Override
    protected ContentValues mValores(ObjMarco o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sImagen", o.getsImagen());
        return cv;
    }
}
