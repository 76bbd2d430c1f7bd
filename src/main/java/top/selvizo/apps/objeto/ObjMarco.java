package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla MARCO: marco para las imagenes del negocio
 */
public class ObjMarco {
    private int iId;                //Identificador unico
    private int iIdPer;             //id del negocio
    private String sImagen;         //Imagen

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public String getsImagen() { return sImagen == null ? "" : sImagen; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsImagen(String sImagen) { this.sImagen = sImagen; }
}
