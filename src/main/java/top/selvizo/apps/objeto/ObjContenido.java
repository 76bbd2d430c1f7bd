package top.selvizo.apps.objeto;

import java.util.ArrayList;

/**
 * Objeto de la tabla CONTENIDO: seccion de contenido de un negocio
 */
public class ObjContenido {
    private int iId;                //Identificador unico del contenido
    private int iIdPer;             //id del negocio
    private String sNombre;         //Nombre del contenido
    private String sImagen;         //Imagen del contenido
    private boolean bActivo = true; //Activo hasta que se indique lo contrario (no se guarda)
    private ArrayList<ObjContenidoDetalle> lstDetalle;  //Detalles del contenido

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }
    public String getsImagen() { return sImagen == null ? "" : sImagen; }
    public boolean isbActivo() { return bActivo; }
    /**
     * Regresa una lista nueva vacia cuando no se asigno ninguna, lo agregado a ella se pierde.
     */
    public ArrayList<ObjContenidoDetalle> getLstDetalle() { return lstDetalle == null ? new ArrayList<>() : lstDetalle; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
    public void setsImagen(String sImagen) { this.sImagen = sImagen; }
    public void setbActivo(boolean bActivo) { this.bActivo = bActivo; }
    public void setLstDetalle(ArrayList<ObjContenidoDetalle> lstDetalle) { this.lstDetalle = lstDetalle; }
}
