package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PERFIL FORMA PAGO: forma de pago que acepta el negocio
 */
public class ObjPerfilFormaPago {
    private int iId;                //Identificador unico de la forma de pago
    private int iIdPer;             //id del negocio
    private String sNombre;         //Nombre de la forma de pago

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
}
