package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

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

    @Override
    protected ObjDecoracion mLeer(Cursor c) {
        ObjDecoracion o = new ObjDecoracion();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setsImagen(mTexto(c, "sImagen"));
        return o;
    }
}
