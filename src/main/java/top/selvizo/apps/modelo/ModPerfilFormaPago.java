/*
 * Writes ObjPerfilFormaPago to the PERFIL_FORMA_PAGO table as iId, iIdPer and sNombre. The class
 * only defines the write mapping (mValores), with no read mapping or lookup, and is a lazily built
 * singleton.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

import top.selvizo.apps.objeto.ObjPerfilFormaPago;

/**
 * Tabla PERFIL_FORMA_PAGO: formas de pago de los negocios
 */
public class ModPerfilFormaPago extends ModTabla<ObjPerfilFormaPago> {
    private static ModPerfilFormaPago instance;

    public static synchronized ModPerfilFormaPago getInstance() {
        if (instance == null) instance = new ModPerfilFormaPago();
        return instance;
    }

    private ModPerfilFormaPago() {
        super(ModBaseDatos.TABLA_PERFIL_FORMA_PAGO);
    }

    @Override
    protected ContentValues mValores(ObjPerfilFormaPago o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sNombre", o.getsNombre());
        return cv;
    }
}
