/*
 * Maps ObjContenidoDetalle to CONTENIDO_DETALLE, writing and reading all ten columns, including
 * sRespuesta. Detalle loads its rows through mConsultarContenidoDetalles and passes the same list
 * to the inherited mGuardar.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjContenidoDetalle;

/**
 * Tabla CONTENIDO_DETALLE: renglones de los contenidos, incluida la respuesta del usuario
 */
public class ModContenidoDetalle extends ModTabla<ObjContenidoDetalle> {
    private static ModContenidoDetalle instance;

    public static synchronized ModContenidoDetalle getInstance() {
        if (instance == null) instance = new ModContenidoDetalle();
        return instance;
    }

    private ModContenidoDetalle() {
        super(ModBaseDatos.TABLA_CONTENIDO_DETALLE);
    }

    @Override
    protected ContentValues mValores(ObjContenidoDetalle o) {
        ContentValues cv = new ContentValues();
        // Writing iId keeps the row under the same key it was read with.
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("iIdCon", o.getiIdCon());
        cv.put("iIdTiA", o.getiIdTiA());
        cv.put("sParte1", o.getsParte1());
        cv.put("sParte2", o.getsParte2());
        cv.put("sParte3", o.getsParte3());
        cv.put("sParte4", o.getsParte4());
        cv.put("sParte5", o.getsParte5());
        cv.put("sRespuesta", o.getsRespuesta());
        return cv;
    }

    @Override
    protected ObjContenidoDetalle mLeer(Cursor c) {
        ObjContenidoDetalle o = new ObjContenidoDetalle();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setiIdCon(mEntero(c, "iIdCon"));
        // The iIdTiA read here is the value AContenidoDetalle returns as the view type.
        o.setiIdTiA(mEntero(c, "iIdTiA"));
        o.setsParte1(mTexto(c, "sParte1"));
        o.setsParte2(mTexto(c, "sParte2"));
        o.setsParte3(mTexto(c, "sParte3"));
        o.setsParte4(mTexto(c, "sParte4"));
        o.setsParte5(mTexto(c, "sParte5"));
        o.setsRespuesta(mTexto(c, "sRespuesta"));
        return o;
    }

    /**
     * Detalles de un contenido del negocio ordenados por iId.
     */
    public ArrayList<ObjContenidoDetalle> mConsultarContenidoDetalles(int iIdPer, int iIdCon) {
        // For example, (3, 12) selects rows with iIdPer 3 and iIdCon 12. Ordering by iId fixes the
        // row order on screen.
        return mConsultar("iIdPer = ? AND iIdCon = ?",
                new String[]{String.valueOf(iIdPer), String.valueOf(iIdCon)}, "iId");
    }
}
