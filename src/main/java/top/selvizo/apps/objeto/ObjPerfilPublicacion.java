package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PERFIL PUBLICACION: publicacion del negocio
 */
public class ObjPerfilPublicacion {
    private int iId;                //Identificador unico de la publicacion
    private int iIdPer;             //id del negocio
    private String sDescripcion;    //Texto de la publicacion
    private String sImagen;         //Imagen de la publicacion

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public String getsDescripcion() { return sDescripcion == null ? "" : sDescripcion; }
    public String getsImagen() { return sImagen == null ? "" : sImagen; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsDescripcion(String sDescripcion) { this.sDescripcion = sDescripcion; }
    public void setsImagen(String sImagen) { this.sImagen = sImagen; }
}
