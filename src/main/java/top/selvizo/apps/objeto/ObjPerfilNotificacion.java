package top.selvizo.apps.objeto;

import org.json.JSONObject;

/**
 * Objeto de la tabla PERFIL NOTIFICACION
 */
public class ObjPerfilNotificacion {
    private int iId;                //Identificador unico (al servidor)
    private int iIdPer;             //id del negocio
    private int iIdPeC;             //Identificador unico cliente
    private int iIdTiN;             //Identificador unico del tipo de notificacion
    private int iEstatus;           //Estatus de la notificacion
    private String sNombre;         //Nombre del cliente
    private String sDescripcion;    //Descripcion de la notificacion
    private String sActualizado;    //Fecha hora de la notificacion

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public int getiIdPeC() { return iIdPeC; }
    public int getiIdTiN() { return iIdTiN; }
    public int getiEstatus() { return iEstatus; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }
    public String getsDescripcion() { return sDescripcion == null ? "" : sDescripcion; }
    public String getsActualizado() { return sActualizado == null ? "" : sActualizado; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setiIdPeC(int iIdPeC) { this.iIdPeC = iIdPeC; }
    public void setiIdTiN(int iIdTiN) { this.iIdTiN = iIdTiN; }
    public void setiEstatus(int iEstatus) { this.iEstatus = iEstatus; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
    public void setsDescripcion(String sDescripcion) { this.sDescripcion = sDescripcion; }
    public void setsActualizado(String sActualizado) { this.sActualizado = sActualizado; }

    /**
     * Builds the JSON text by concatenation. Number fields are unquoted and text fields are
     * quoted and escaped. Null text goes through the getters and is written as "". For example,
     * iId 5 with no name gives "iId":5 and "sNombre":"".
     */
    public String mJson(){
        return "{" +
                "\"iId\":" + iId +
                ", \"iIdPer\":" + iIdPer +
                ", \"iIdPeC\":" + iIdPeC +
                ", \"iIdTiN\":" + iIdTiN +
                ", \"iEstatus\":" + iEstatus +
                ", \"sNombre\":" + JSONObject.quote(getsNombre()) +
                ", \"sDescripcion\":" + JSONObject.quote(getsDescripcion()) +
                ", \"sActualizado\":" + JSONObject.quote(getsActualizado()) +
                "}";
    }

    @Override
    public String toString() {
        // Uses the raw fields, so unset text prints as null here, while mJson writes "".
        return "ObjPerfilNotificacion{" +
                "iId=" + iId +
                ", iIdPer=" + iIdPer +
                ", iIdPeC=" + iIdPeC +
                ", iIdTiN=" + iIdTiN +
                ", iEstatus=" + iEstatus +
                ", sNombre='" + sNombre + '\'' +
                ", sDescripcion='" + sDescripcion + '\'' +
                ", sActualizado='" + sActualizado + '\'' +
                '}';
    }
}
