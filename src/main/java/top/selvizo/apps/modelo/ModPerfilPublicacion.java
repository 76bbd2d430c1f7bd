/*
 * Maps business publications to PERFIL_PUBLICACION rows for the shared ModTabla saving and
 * deleting. It defines no mLeer, so a read on this table would reach the base mLeer, which throws.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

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

    /**
     * Every column, iId included, comes from the object, so mGuardar's replace-on-conflict
     * overwrites a row that repeats its key.
     */
    @Override
    protected ContentValues mValores(ObjPerfilPublicacion o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdPer", o.getiIdPer());
        cv.put("sDescripcion", o.getsDescripcion());
        cv.put("sImagen", o.getsImagen());
        return cv;
    }
}
