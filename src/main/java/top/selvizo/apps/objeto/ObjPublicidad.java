package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PUBLICIDAD: publicidad propia del negocio
 */
public class ObjPublicidad {
    private int iId;                //Identificador unico de la publicidad
    private int iIdPer;             //id del negocio
    private String sNombre;         //Nombre de la publicidad
    private String sImagen;         //Imagen de la publicidad
    private String sURL;            //Direccion a abrir al tocar la publicidad

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }
    public String getsImagen() { return sImagen == null ? "" : sImagen; }
    public String getsURL() { return sURL == null ? "" : sURL; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
    public void setsImagen(String sImagen) { this.sImagen = sImagen; }
    public void setsURL(String sURL) { this.sURL = sURL; }
}
