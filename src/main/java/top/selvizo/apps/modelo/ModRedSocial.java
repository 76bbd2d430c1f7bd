/*
 * Maps the social-network catalog to RED_SOCIAL rows for saving through ModTabla. It defines no
 * mLeer, so catalog names are read back only through the join in ModPerfilRedSocial.mConsultar.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;

import top.selvizo.apps.objeto.ObjRedSocial;

/**
 * Tabla RED_SOCIAL: catalogo de redes sociales
 */
public class ModRedSocial extends ModTabla<ObjRedSocial> {
    private static ModRedSocial instance;

    public static synchronized ModRedSocial getInstance() {
        if (instance == null) instance = new ModRedSocial();
        return instance;
    }

    private ModRedSocial() {
        super(ModBaseDatos.TABLA_RED_SOCIAL);
    }

    @Override
    protected ContentValues mValores(ObjRedSocial o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("sNombre", o.getsNombre());
        return cv;
    }
}
