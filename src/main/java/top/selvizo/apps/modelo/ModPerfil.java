/*
 * Maps ObjPerfil to the PERFIL table, writing and reading all fourteen columns, and looks one
 * profile up by its id. The class is a lazily built singleton; profile data flows through mValores
 * for writing and mLeer for reading.
 */
package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjPerfil;

/**
 * Tabla PERFIL: negocios (sin redes sociales ni imagen descargada)
 */
public class ModPerfil extends ModTabla<ObjPerfil> {
    private static ModPerfil instance;

    public static synchronized ModPerfil getInstance() {
        if (instance == null) instance = new ModPerfil();
        return instance;
    }

    private ModPerfil() {
        super(ModBaseDatos.TABLA_PERFIL);
    }

    @Override
    protected ContentValues mValores(ObjPerfil o) {
        ContentValues cv = new ContentValues();
        cv.put("iId", o.getiId());
        cv.put("iIdCat", o.getiIdCat());
        cv.put("iIdUsu", o.getiIdUsu());
        cv.put("iServicio", o.getiServicio());
        // The cost goes into a REAL column and is read back with mDecimal, not mEntero.
        cv.put("fCostoServicio", o.getfCostoServicio());
        cv.put("sNombre", o.getsNombre());
        cv.put("sDescripcion", o.getsDescripcion());
        cv.put("sTelefono", o.getsTelefono());
        cv.put("sImagen", o.getsImagen());
        cv.put("sURLDonar", o.getsURLDonar());
        cv.put("sUbicacionGoogle", o.getsUbicacionGoogle());
        cv.put("sWhatsApp", o.getsWhatsApp());
        cv.put("sCorreo", o.getsCorreo());
        cv.put("sDireccion", o.getsDireccion());
        return cv;
    }

    @Override
    protected ObjPerfil mLeer(Cursor c) {
        ObjPerfil o = new ObjPerfil();
        o.setiId(mEntero(c, "iId"));
        o.setiIdCat(mEntero(c, "iIdCat"));
        o.setiIdUsu(mEntero(c, "iIdUsu"));
        o.setiServicio(mEntero(c, "iServicio"));
        o.setfCostoServicio(mDecimal(c, "fCostoServicio"));
        o.setsNombre(mTexto(c, "sNombre"));
        o.setsDescripcion(mTexto(c, "sDescripcion"));
        o.setsTelefono(mTexto(c, "sTelefono"));
        o.setsImagen(mTexto(c, "sImagen"));
        o.setsURLDonar(mTexto(c, "sURLDonar"));
        o.setsUbicacionGoogle(mTexto(c, "sUbicacionGoogle"));
        o.setsWhatsApp(mTexto(c, "sWhatsApp"));
        o.setsCorreo(mTexto(c, "sCorreo"));
        o.setsDireccion(mTexto(c, "sDireccion"));
        return o;
    }

    /**
     * Perfil con ese id, o uno nuevo vacio si no existe.
     */
    public ObjPerfil mConsultar(int iIdPer) {
        // The parameter is matched against iId, PERFIL's primary key, so at most one row comes
        // back.
        ArrayList<ObjPerfil> lst = mConsultar("iId = ?", new String[]{String.valueOf(iIdPer)}, null);
        // An unknown id gives a new empty ObjPerfil rather than null.
        return lst.isEmpty() ? new ObjPerfil() : lst.get(0);
    }
}
