/*
 * Holds one order: the client and business profile ids, the payment-method id, a status code, the
 * shipping cost, comments, a timestamp and the order's detail lines. Getters return "" for unset
 * text, and an empty list that is not stored for unset details. getResImagen turns the status code
 * into a drawable resource id.
 */
package top.selvizo.apps.objeto;

import java.util.ArrayList;

import top.inri.rcces.R;

public class ObjPerfilPedido {
    private int iId;                //Consecutivo Pedido
    private int iIdPeC;             //id de Perfil del cliente
    private int iIdPer;             //id de Perfil del negocio
    private int iIdFPa;             //id de la forma de pago
    private int iEstatus;           //Estatus del pedido Pendiente, en Proceso, Surtido, Incompleto, Cancelado, Con Devolucion
    private float fCostoEnvio;      //Costo del envio
    private String sComentarios;    //Comentarios del pedido
    private String sActualizado;    //Fecha hora en la que se realizo el pedido
    private ArrayList<ObjPerfilPedidoDetalle> lstDetalles;                  //lista de productos del pedido

    public int getiId() { return iId; }
    public int getiIdPeC() { return iIdPeC; }
    public int getiIdPer() { return iIdPer; }
    public int getiIdFPa() { return iIdFPa; }
    public int getiEstatus() { return iEstatus; }
    public float getfCostoEnvio() { return fCostoEnvio; }
    public String getsComentarios() { return sComentarios == null ? "" : sComentarios; }
    public String getsActualizado() { return sActualizado == null ? "" : sActualizado; }
    public ArrayList<ObjPerfilPedidoDetalle> getLstDetalles() { return lstDetalles == null ? new ArrayList<>() : lstDetalles; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPeC(int iIdPeC) { this.iIdPeC = iIdPeC; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setiIdFPa(int iIdFPa) { this.iIdFPa = iIdFPa; }
    public void setiEstatus(int iEstatus) { this.iEstatus = iEstatus; }
    public void setfCostoEnvio(float fCostoEnvio) { this.fCostoEnvio = fCostoEnvio; }
    public void setsComentarios(String sComentarios) { this.sComentarios = sComentarios; }
    public void setsActualizado(String sActualizado) { this.sActualizado = sActualizado; }
    public void setLstDetalles(ArrayList<ObjPerfilPedidoDetalle> lstDetalles) { this.lstDetalles = lstDetalles; }

    /**
     * Starts from the pending drawable and changes it only for the listed codes, so 0, 1 and any
     * unlisted code such as 13 or -1 keep the pending image. For example, 12 and 14 give the same
     * image as 4, and 9 gives the cancelled one. The default label sits among the first cases, but
     * Java still sends only unmatched values to it.
     */
    public int getResImagen(){
        int res = R.drawable.pedido_pendiente;
        switch (this.getiEstatus()){
            case 0:
            case 1:
            default:
                break;
            case 2:
            case 3:
                res = R.drawable.pedido_en_proceso;
                break;
            case 4:
            case 12:
            case 14:
                res = R.drawable.pedido_surtido;
                break;
            case 5:
            case 6:
                res = R.drawable.pedido_incompleto;
                break;
            case 7:
            case 8:
            case 9:
                res = R.drawable.pedido_cancelado;
                break;
            case 10:
            case 11:
                res = R.drawable.pedido_con_devolucion;
                break;
        }
        return res;
    }
}
