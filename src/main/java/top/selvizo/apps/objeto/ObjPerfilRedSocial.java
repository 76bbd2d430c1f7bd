package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PERFIL RED SOCIAL: direccion del negocio en una red social
 */
public class ObjPerfilRedSocial {
    private int iIdPer;             //id del negocio
    private int iIdRSo;             //id de la red social
    private String sURL;            //Direccion del negocio en la red social
    private ObjRedSocial oRedSocial; //Red social (catalogo)

    public int getiIdPer() { return iIdPer; }
    public int getiIdRSo() { return iIdRSo; }
    public String getsURL() { return sURL == null ? "" : sURL; }
    /**
     * Nunca regresa null: sin red social asignada regresa una nueva vacia.
     */
    public ObjRedSocial getoRedSocial() { return oRedSocial == null ? new ObjRedSocial() : oRedSocial; }

    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setiIdRSo(int iIdRSo) { this.iIdRSo = iIdRSo; }
    public void setsURL(String sURL) { this.sURL = sURL; }
    public void setoRedSocial(ObjRedSocial oRedSocial) { this.oRedSocial = oRedSocial; }
}
