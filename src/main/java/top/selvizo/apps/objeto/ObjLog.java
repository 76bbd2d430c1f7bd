package top.selvizo.apps.objeto;

import java.util.ArrayList;

/**
 * Objeto de un log de seguimiento de la app, agrupable en detalles
 */
public class ObjLog {
    private int iTipo;              //Tipo de log
    private String sFecha;          //Fecha hora del log
    private String sClase;          //Clase que genero el log
    private String sMetodo;         //Metodo que genero el log
    private String sDescripcion;    //Descripcion del log
    private String sContenido;      //Contenido adicional
    private ArrayList<ObjLog> lstDetalle;   //Logs agrupados bajo este

    public int getiTipo() { return iTipo; }
    public String getsFecha() { return sFecha == null ? "" : sFecha; }
    public String getsClase() { return sClase == null ? "" : sClase; }
    public String getsMetodo() { return sMetodo == null ? "" : sMetodo; }
    public String getsDescripcion() { return sDescripcion == null ? "" : sDescripcion; }
    public String getsContenido() { return sContenido == null ? "" : sContenido; }
    /**
     * Regresa la lista asignada; solo sin asignar regresa una nueva vacia (lo agregado se pierde).
     */
    public ArrayList<ObjLog> getLstDetalle() { return lstDetalle == null ? new ArrayList<>() : lstDetalle; }

    public void setiTipo(int iTipo) { this.iTipo = iTipo; }
    public void setsFecha(String sFecha) { this.sFecha = sFecha; }
    public void setsClase(String sClase) { this.sClase = sClase; }
    public void setsMetodo(String sMetodo) { this.sMetodo = sMetodo; }
    public void setsDescripcion(String sDescripcion) { this.sDescripcion = sDescripcion; }
    public void setsContenido(String sContenido) { this.sContenido = sContenido; }
    public void setLstDetalle(ArrayList<ObjLog> lstDetalle) { this.lstDetalle = lstDetalle; }
}
