package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import top.selvizo.apps.objeto.ObjPerfilPublicacion;

/**
 * Tabla PERFIL_PUBLICACION: publicaciones de los negocios
 */
public class ModPerfilPublicacion extends ModTabla<ObjPerfilPublicacion> {
    private static ModPerfilPublicacion instance;

    public static synchronized ModPerfilPublicacion getInstance() {
        if (instance == null) instance = new ModPerfilPublicacion();
        return instance;
    }

    private ModPerfilPublicacion() {
        super(ModBaseDatos.TABLA_PERFIL_PUBLICACION);
    }

    @Override
    protected ContentValues mValores(ObjPerfilPublicacion o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sDescripcion", o.getsDescripcion());
        cv.put("sImagen", o.getsImagen());
        return cv;
    }

    @Override
    protected ObjPerfilPublicacion mLeer(Cursor c) {
        ObjPerfilPublicacion o = new ObjPerfilPublicacion();
        o.setiId(mEntero(c, "iId"));
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setsDescripcion(mTexto(c, "sDescripcion"));
        o.setsImagen(mTexto(c, "sImagen"));
        return o;
    }
}
