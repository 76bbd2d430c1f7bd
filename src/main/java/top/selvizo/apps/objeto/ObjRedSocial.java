package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla RED SOCIAL: catalogo de redes sociales
 */
public class ObjRedSocial {
    private int iId;                //Identificador unico de la red social
    private String sNombre;         //Nombre de la red social

    public int getiId() { return iId; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }

    public void setiId(int iId) { this.iId = iId; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
}
