/*
 * Maps a business's own advertising to and from PUBLICIDAD rows, reusing ModTabla for
 * transactional saving and parameterized queries. Saving goes through mValores, reading goes
 * through mLeer, and mConsultar lists one business's rows.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjPublicidad;

/**
 * Tabla PUBLICIDAD: publicidad propia de los negocios
 */
public class ModPublicidad extends ModTabla<ObjPublicidad> {
    private static ModPublicidad instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ModPublicidad getInstance() {
        if (instance == null) instance = new ModPublicidad();
        return instance;
    }

    private ModPublicidad() {
        super(ModBaseDatos.TABLA_PUBLICIDAD);
    }

    @Override
    protected ContentValues mValores(ObjPublicidad o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sNombre", o.getsNombre());
        cv.put("sImagen", o.getsImagen());
        cv.put("sURL", o.getsURL());
        return cv;
    }

    /**
     * A column that is missing from the cursor or is NULL comes back as 0 or an empty string, so a
     * narrower SELECT still yields an object.
     */
    @Override
    protected ObjPublicidad mLeer(Cursor c) {
        ObjPublicidad o = new ObjPublicidad();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setsNombre(mTexto(c, "sNombre"));
        o.setsImagen(mTexto(c, "sImagen"));
        o.setsURL(mTexto(c, "sURL"));
        return o;
    }

    /**
     * Publicidad propia del negocio, ordenada por iId.
     */
    public ArrayList<ObjPublicidad> mConsultar(int iIdPer) {
        // The business id is bound as a ? parameter, and rows come back in ascending iId order.
        return mConsultar("iIdPer = ?", new String[]{String.valueOf(iIdPer)}, "iId");
    }
}
