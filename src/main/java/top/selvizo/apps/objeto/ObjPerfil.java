/*
 * Holds one business profile as the app loads it: numeric ids, the service and its cost, contact
 * text, a list of social-network links and an optional in-memory image. Most text getters turn
 * null into "" and getLstRedes turns null into an empty list, so screens can read those fields
 * without null checks; getsNombre and getBitmap return what was stored and can return null. mURL
 * searches the stored network list by network id, and mCategoria folds the raw category id into a
 * smaller set of group numbers.
 */
package top.selvizo.apps.objeto;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Objeto donde se guardar la informacion del perfil
 */

public class ObjPerfil {
    private int iId;                        //Consecutivo Perfil Negocio
    private int iIdCat;                     //Id categoria del Negocio
    private int iIdUsu;                     //id del usuario del negocio
    private int iServicio;                  //id del servicio que usara el negocio
    private float fCostoServicio;           //Costo del servicio
    private String sNombre;                 //Nombre del negocio
    private String sDescripcion;            //Descripcion extendida del negocio
    private String sTelefono;               //Telefono del negocio
    private String sImagen;                 //Nombre del archivo de imagen del negocio
    private String sURLDonar;               //URL donde poder contactar con el negocio o para donar
    private String sUbicacionGoogle;        //URL de Google Maps de la ubicacion del negocio
    private String sWhatsApp;               //Telefono del WhatsApp
    private String sCorreo;                 //Correo
    private String sDireccion;              //Direccion del negocio
    private ArrayList<ObjPerfilRedSocial> lstRedes; //lista de redes sociales del negocio
    private Bitmap bitmap;                          //Imagen

    public int getiId() {
        return iId;
    }

    public int getiIdCat() {
        return iIdCat;
    }

    public int getiIdUsu() {
        return iIdUsu;
    }

    public int getiServicio() {
        return iServicio;
    }

    public float getfCostoServicio() {
        return fCostoServicio;
    }

    /**
     * Unlike the other text getters, the name is returned as stored, so it stays null until
     * setsNombre is given a value.
     */
    public String getsNombre() {
        return sNombre;
    }

    /**
     * Null becomes "" here and in the text getters below, so an explicitly stored "" and an unset
     * field read the same.
     */
    public String getsDescripcion() {
        return sDescripcion == null ? "" : sDescripcion;
    }

    public String getsTelefono() {
        return sTelefono == null ? "" : sTelefono;
    }

    public String getsImagen() {
        return sImagen == null ? "" : sImagen;
    }

    public String getsURLDonar() {
        return sURLDonar == null ? "" : sURLDonar;
    }

    public String getsUbicacionGoogle() {
        return sUbicacionGoogle == null ? "" : sUbicacionGoogle;
    }

    public String getsWhatsApp() {
        return sWhatsApp == null ? "" : sWhatsApp;
    }

    public String getsCorreo() {
        return sCorreo == null ? "" : sCorreo;
    }

    public String getsDireccion() {
        return sDireccion == null ? "" : sDireccion;
    }

    /**
     * When no list has been set, a new empty list is returned but not stored, so items added to it
     * are lost. Use setLstRedes to attach a list.
     */
    public ArrayList<ObjPerfilRedSocial> getLstRedes() {
        return lstRedes == null ? new ArrayList<>() : lstRedes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiIdCat(int iIdCat) {
        this.iIdCat = iIdCat;
    }

    public void setiIdUsu(int iIdUsu) {
        this.iIdUsu = iIdUsu;
    }

    public void setiServicio(int iServicio) {
        this.iServicio = iServicio;
    }

    public void setfCostoServicio(float fCostoServicio) {
        this.fCostoServicio = fCostoServicio;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setsTelefono(String sTelefono) {
        this.sTelefono = sTelefono;
    }

    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    public void setsURLDonar(String sURLDonar) {
        this.sURLDonar = sURLDonar;
    }

    public void setsUbicacionGoogle(String sUbicacionGoogle) {
        this.sUbicacionGoogle = sUbicacionGoogle;
    }

    public void setsWhatsApp(String sWhatsApp) {
        this.sWhatsApp = sWhatsApp;
    }

    public void setsCorreo(String sCorreo) {
        this.sCorreo = sCorreo;
    }

    public void setsDireccion(String sDireccion) {
        this.sDireccion = sDireccion;
    }

    public void setLstRedes(ArrayList<ObjPerfilRedSocial> lstRedes) {
        this.lstRedes = lstRedes;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns the first entry in lstRedes whose social-network id equals id, or a newly built
     * ObjPerfilRedSocial when nothing matches. It reads the field directly rather than through
     * getLstRedes, so setLstRedes must first have been called with a non-null list. With networks
     * of ids 3 and 7, mURL(7) returns the second entry and mURL(9) a fresh object.
     */
    public ObjPerfilRedSocial mURL(int id) {
        ObjPerfilRedSocial object = new ObjPerfilRedSocial();
        for (int i = 0; i < this.lstRedes.size(); i++) {
            if (this.lstRedes.get(i).getoRedSocial().getiId() == id) {
                object = this.lstRedes.get(i);
                break;
            }
        }
        return object;
    }

    /**
     * Maps category ids into four groups. 1, 8 and 10 become 1; 2 and 9 become 2; 3, 4 and 7
     * become 3; 5 and 6 become 5. Any other id, such as 0, 11 or a negative value, has no case and
     * is returned unchanged, so 11 gives 11.
     */
    public int mCategoria() {
        int i = this.getiIdCat();
        switch (i) {
            case 1:
            case 8:
            case 10:
                i = 1;
                break;
            case 2:
            case 9:
                i = 2;
                break;
            case 3:
            case 4:
            case 7:
                i = 3;
                break;
            case 5:
            case 6:
                i = 5;
                break;
        }
        return i;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so null text prints as empty quotes, except the
        // name, which prints null. The network list shows only its size, and fCostoServicio and
        // bitmap are left out.
        return "ObjPerfil{" +
                "iId=" + iId +
                ", iIdCat=" + iIdCat +
                ", iIdUsu=" + iIdUsu +
                ", iServicio=" + iServicio +
                ", sNombre='" + getsNombre() + '\'' +
                ", sDescripcion='" + getsDescripcion() + '\'' +
                ", sTelefono='" + getsTelefono() + '\'' +
                ", sImagen='" + getsImagen() + '\'' +
                ", sURLDonar='" + getsURLDonar() + '\'' +
                ", sUbicacionGoogle='" + getsUbicacionGoogle() + '\'' +
                ", sWhatsApp='" + getsWhatsApp() + '\'' +
                ", sCorreo='" + getsCorreo() + '\'' +
                ", sDireccion='" + getsDireccion() + '\'' +
                ", lstRedes=" + getLstRedes().size() +
                '}';
    }
}
