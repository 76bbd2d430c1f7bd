package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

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
        cv.put("iIdPeC", o.getiIdPeC());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("iIdFPa", o.getiIdFPa());
        cv.put("iEstatus", o.getiEstatus());
        cv.put("fCostoEnvio", o.getfCostoEnvio());
        cv.put("sComentarios", o.getsComentarios());
        cv.put("sActualizado", o.getsActualizado());
        return cv;
    }

    @Override
    protected ObjPerfilPedido mLeer(Cursor c) {
        ObjPerfilPedido o = new ObjPerfilPedido();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPeC(mEntero(c, "iIdPeC"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setiIdFPa(mEntero(c, "iIdFPa"));
        o.setiEstatus(mEntero(c, "iEstatus"));
        o.setfCostoEnvio(mDecimal(c, "fCostoEnvio"));
        o.setsComentarios(mTexto(c, "sComentarios"));
        o.setsActualizado(mTexto(c, "sActualizado"));
        return o;
    }
}
