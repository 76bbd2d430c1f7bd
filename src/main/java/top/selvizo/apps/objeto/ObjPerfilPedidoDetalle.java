package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PERFIL PEDIDO DETALLE: producto de un pedido
 */
public class ObjPerfilPedidoDetalle {
    private int iId;                //Identificador unico del detalle
    private int iIdPed;             //id del pedido
    private String sNombre;         //Nombre del producto
    private int iCantidad;          //Cantidad pedida
    private float fPrecio;          //Precio unitario

    public int getiId() { return iId; }
    public int getiIdPed() { return iIdPed; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }
    public int getiCantidad() { return iCantidad; }
    public float getfPrecio() { return fPrecio; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPed(int iIdPed) { this.iIdPed = iIdPed; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
    public void setiCantidad(int iCantidad) { this.iCantidad = iCantidad; }
    public void setfPrecio(float fPrecio) { this.fPrecio = fPrecio; }
}
