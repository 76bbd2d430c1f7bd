/*
 * Carries the lists and message of one web service reply, filled by Gson, which matches JSON keys
 * to these field names, so renaming a field stops that key from being read. Each getter returns
 * the stored list, or a new empty list when the reply left that key out, so callers can loop over
 * any list without a null check. Callers that need a list to keep what they add to it must first
 * store a list with the matching setter. The message getter turns a missing message into "".
 */
package top.selvizo.apps.objeto;

import java.util.ArrayList;

/**
 * Respuesta del servicio web (JSON leido con Gson por nombre de campo)
 */
public class ObjRespuestaWS {
    /**
     * Gson leaves each of these lists null when its key is absent from the JSON, and the getters
     * below hide that null.
     */
    private ArrayList<ObjPerfil> lstPerfiles;                           //Perfiles de negocio
    private ArrayList<ObjPerfilConfiguracion> lstPerfilConfiguraciones; //Configuraciones de los perfiles
    private ArrayList<ObjPerfilRedSocial> lstPerfilRedSociales;         //Redes sociales de los perfiles
    private ArrayList<ObjPerfilPublicacion> lstPerfilPublicaciones;     //Publicaciones de los perfiles
    private ArrayList<ObjRedSocial> lstRedSociales;                     //Catalogo de redes sociales
    private ArrayList<ObjContenido> lstContenidos;                      //Contenidos
    private ArrayList<ObjContenidoDetalle> lstContenidoDetalles;        //Detalles de los contenidos
    private ArrayList<ObjPublicidad> lstPublicidades;                   //Publicidad propia
    private ArrayList<ObjMarco> lstMarcos;                              //Marcos
    private ArrayList<ObjDecoracion> lstDecoraciones;                   //Decoraciones
    private ArrayList<ObjPerfilPedido> lstPerfilPedidos;                //Pedidos
    private ArrayList<ObjPerfilFormaPago> lstPerfilFormaPagos;          //Formas de pago
    private ArrayList<ObjUsuarioCliente> lstUsuarios;                   //Usuarios cliente
    /**
     * Text the service sends back next to the data, if it sends any.
     */
    private String sMensaje;                                            //Mensaje del servicio

    /**
     * Las listas no asignadas regresan una lista nueva vacia, lo agregado a ella se pierde.
     */
    public ArrayList<ObjPerfil> getLstPerfiles() { return lstPerfiles == null ? new ArrayList<>() : lstPerfiles; }
    /**
     * Same pattern as the getter above: a fresh empty list stands in for a missing one, so a reply
     * with no configurations has size 0 here, not a null.
     */
    public ArrayList<ObjPerfilConfiguracion> getLstPerfilConfiguraciones() { return lstPerfilConfiguraciones == null ? new ArrayList<>() : lstPerfilConfiguraciones; }
    public ArrayList<ObjPerfilRedSocial> getLstPerfilRedSociales() { return lstPerfilRedSociales == null ? new ArrayList<>() : lstPerfilRedSociales; }
    public ArrayList<ObjPerfilPublicacion> getLstPerfilPublicaciones() { return lstPerfilPublicaciones == null ? new ArrayList<>() : lstPerfilPublicaciones; }
    public ArrayList<ObjRedSocial> getLstRedSociales() { return lstRedSociales == null ? new ArrayList<>() : lstRedSociales; }
    /**
     * A profile-directory reply carries no contents, and this getter then yields an empty list, as
     * the sync tests check.
     */
    public ArrayList<ObjContenido> getLstContenidos() { return lstContenidos == null ? new ArrayList<>() : lstContenidos; }
    public ArrayList<ObjContenidoDetalle> getLstContenidoDetalles() { return lstContenidoDetalles == null ? new ArrayList<>() : lstContenidoDetalles; }
    public ArrayList<ObjPublicidad> getLstPublicidades() { return lstPublicidades == null ? new ArrayList<>() : lstPublicidades; }
    public ArrayList<ObjMarco> getLstMarcos() { return lstMarcos == null ? new ArrayList<>() : lstMarcos; }
    public ArrayList<ObjDecoracion> getLstDecoraciones() { return lstDecoraciones == null ? new ArrayList<>() : lstDecoraciones; }
    public ArrayList<ObjPerfilPedido> getLstPerfilPedidos() { return lstPerfilPedidos == null ? new ArrayList<>() : lstPerfilPedidos; }
    public ArrayList<ObjPerfilFormaPago> getLstPerfilFormaPagos() { return lstPerfilFormaPagos == null ? new ArrayList<>() : lstPerfilFormaPagos; }
    public ArrayList<ObjUsuarioCliente> getLstUsuarios() { return lstUsuarios == null ? new ArrayList<>() : lstUsuarios; }
    /**
     * A missing message reads as "", so callers can test its length without a null check.
     */
    public String getsMensaje() { return sMensaje == null ? "" : sMensaje; }

    /**
     * The setters keep the given list object itself, so later changes to that list are seen
     * through the getter.
     */
    public void setLstPerfiles(ArrayList<ObjPerfil> lstPerfiles) { this.lstPerfiles = lstPerfiles; }
    public void setLstPerfilConfiguraciones(ArrayList<ObjPerfilConfiguracion> lstPerfilConfiguraciones) { this.lstPerfilConfiguraciones = lstPerfilConfiguraciones; }
    public void setLstPerfilRedSociales(ArrayList<ObjPerfilRedSocial> lstPerfilRedSociales) { this.lstPerfilRedSociales = lstPerfilRedSociales; }
    public void setLstPerfilPublicaciones(ArrayList<ObjPerfilPublicacion> lstPerfilPublicaciones) { this.lstPerfilPublicaciones = lstPerfilPublicaciones; }
    public void setLstRedSociales(ArrayList<ObjRedSocial> lstRedSociales) { this.lstRedSociales = lstRedSociales; }
    public void setLstContenidos(ArrayList<ObjContenido> lstContenidos) { this.lstContenidos = lstContenidos; }
    public void setLstContenidoDetalles(ArrayList<ObjContenidoDetalle> lstContenidoDetalles) { this.lstContenidoDetalles = lstContenidoDetalles; }
    public void setLstPublicidades(ArrayList<ObjPublicidad> lstPublicidades) { this.lstPublicidades = lstPublicidades; }
    public void setLstMarcos(ArrayList<ObjMarco> lstMarcos) { this.lstMarcos = lstMarcos; }
    public void setLstDecoraciones(ArrayList<ObjDecoracion> lstDecoraciones) { this.lstDecoraciones = lstDecoraciones; }
    public void setLstPerfilPedidos(ArrayList<ObjPerfilPedido> lstPerfilPedidos) { this.lstPerfilPedidos = lstPerfilPedidos; }
    public void setLstPerfilFormaPagos(ArrayList<ObjPerfilFormaPago> lstPerfilFormaPagos) { this.lstPerfilFormaPagos = lstPerfilFormaPagos; }
    public void setLstUsuarios(ArrayList<ObjUsuarioCliente> lstUsuarios) { this.lstUsuarios = lstUsuarios; }
    public void setsMensaje(String sMensaje) { this.sMensaje = sMensaje; }
}
