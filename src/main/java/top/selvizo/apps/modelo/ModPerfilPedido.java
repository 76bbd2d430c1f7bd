/*
 * Writes ObjPerfilPedido to the PERFIL_PEDIDO table, all eight columns. The class only defines the
 * write mapping (mValores), with no read mapping or lookup, and is a lazily built singleton.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

import top.selvizo.apps.objeto.ObjPerfilPedido;

/**
 * Tabla PERFIL_PEDIDO: pedidos de los negocios (sin sus detalles)
 */
public class ModPerfilPedido extends ModTabla<ObjPerfilPedido> {
    private static ModPerfilPedido instance;

    public static synchronized ModPerfilPedido getInstance() {
        if (instance == null) instance = new ModPerfilPedido();
        return instance;
    }

    private ModPerfilPedido() {
        super(ModBaseDatos.TABLA_PERFIL_PEDIDO);
    }

    @Override
    protected ContentValues mValores(ObjPerfilPedido o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        // iIdPeC is a separate id column stored next to iIdPer.
        cv.put("iIdPeC", o.getiIdPeC());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("iIdFPa", o.getiIdFPa());
        cv.put("iEstatus", o.getiEstatus());
        // fCostoEnvio goes into a REAL column.
        cv.put("fCostoEnvio", o.getfCostoEnvio());
        cv.put("sComentarios", o.getsComentarios());
        // sActualizado is stored in a TEXT column exactly as the object holds it.
        cv.put("sActualizado", o.getsActualizado());
        return cv;
    }
}
