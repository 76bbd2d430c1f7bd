package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjPerfilRedSocial;
import top.selvizo.apps.objeto.ObjRedSocial;

/**
 * Tabla PERFIL_RED_SOCIAL: direcciones del negocio en redes sociales (llave iIdPer, iIdRSo)
 */
public class ModPerfilRedSocial extends ModTabla<ObjPerfilRedSocial> {
    private static ModPerfilRedSocial instance;

    public static synchronized ModPerfilRedSocial getInstance() {
        if (instance == null) instance = new ModPerfilRedSocial();
        return instance;
    }

    private ModPerfilRedSocial() {
        super(ModBaseDatos.TABLA_PERFIL_RED_SOCIAL);
    }

    @Override
    protected ContentValues mValores(ObjPerfilRedSocial o) {
        ContentValues cv = new ContentValues();
        cv.put("iIdPer", o.getiIdPer());
        cv.put("iIdRSo", o.getiIdRSo());
        cv.put("sURL", o.getsURL());
        return cv;
    }

    /**
     * La red social toma su id de iIdRSo y su nombre de la columna sNombreRSo del JOIN (si viene).
     */
    @Override
    protected ObjPerfilRedSocial mLeer(Cursor c) {
        ObjPerfilRedSocial o = new ObjPerfilRedSocial();
        o.setiIdPer(mEntero(c, "iIdPer"));
        o.setiIdRSo(mEntero(c, "iIdRSo"));
        o.setsURL(mTexto(c, "sURL"));
        ObjRedSocial oRedSocial = new ObjRedSocial();
        oRedSocial.setiId(o.getiIdRSo());
        oRedSocial.setsNombre(mTexto(c, "sNombreRSo"));
        o.setoRedSocial(oRedSocial);
        return o;
    }

    /**
     * Redes sociales del negocio con su red social del catalogo (LEFT JOIN con RED_SOCIAL).
     */
    public ArrayList<ObjPerfilRedSocial> mConsultar(int iIdPer) {
        return mConsultarSQL("SELECT prs.iIdPer, prs.iIdRSo, prs.sURL, rs.sNombre AS sNombreRSo" +
                        " FROM " + sTabla + " prs LEFT JOIN " + ModBaseDatos.TABLA_RED_SOCIAL + " rs" +
                        " ON prs.iIdRSo = rs.iId WHERE prs.iIdPer = ? ORDER BY prs.iIdRSo",
                new String[]{String.valueOf(iIdPer)});
    }
}
