/*
 * Writes ObjDecoracion to the DECORACION table as iId, iIdPer and sImagen. The class only defines
 * the write mapping (mValores), with no read mapping or lookup of its own, and is a lazily built
 * singleton.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

import top.selvizo.apps.objeto.ObjDecoracion;

/**
 * Tabla DECORACION: decoraciones para las imagenes de los negocios
 */
public class ModDecoracion extends ModTabla<ObjDecoracion> {
    private static ModDecoracion instance;

    public static synchronized ModDecoracion getInstance() {
        if (instance == null) instance = new ModDecoracion();
        return instance;
    }

    private ModDecoracion() {
        super(ModBaseDatos.TABLA_DECORACION);
    }

    @Override
    protected ContentValues mValores(ObjDecoracion o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sImagen", o.getsImagen());
        return cv;
    }
}
