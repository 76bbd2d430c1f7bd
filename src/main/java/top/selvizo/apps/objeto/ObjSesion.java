/*
 * Holds the app's single shared session: the visible activity, the language, configuration and
 * model objects, and the current profile, content, client user and own-ad list. The getInstance
 * method creates the one instance on its first call, and every later call returns that same
 * object. The first setoActivity call builds the language, configuration and model, so their
 * getters return null until an activity has been set. The profile and client user start as empty
 * objects rather than null.
 */
package top.selvizo.apps.objeto;

import java.util.ArrayList;

import top.selvizo.apps.activity.Base;
import top.selvizo.apps.modelo.Modelo;

/**
 * Objeto que mantiene los datos de la sesion de la app
 */
public class ObjSesion {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ObjSesion instance;

    private Base oActivity;
    private ObjLenguaje oLenguaje;
    private ObjConfiguracion oConfiguracion;
    private Modelo modelo;
    private ObjPerfil oPerfil = new ObjPerfil();
    private ObjContenido oContenido;
    private ObjUsuarioCliente oUsuarioCliente = new ObjUsuarioCliente();
    private ArrayList<ObjPublicidad> lstPublicidades;
    private boolean bDescargado;

    public static ObjSesion getInstance() {
        if (instance == null) {
            instance = new ObjSesion();
        }
        return instance;
    }

    public Base getoActivity() { return oActivity; }
    public ObjLenguaje getoLenguaje() { return oLenguaje; }
    public ObjConfiguracion getoConfiguracion() { return oConfiguracion; }
    public Modelo getModelo() { return modelo; }
    public ObjPerfil getoPerfil() { return oPerfil; }
    public ObjContenido getoContenido() { return oContenido; }
    public ObjUsuarioCliente getoUsuarioCliente() { return oUsuarioCliente; }
    /**
     * An unset ad list reads as a new empty list; anything added to that list is lost.
     */
    public ArrayList<ObjPublicidad> getLstPublicidades() { return lstPublicidades == null ? new ArrayList<>() : lstPublicidades; }

    /**
     * La actividad visible; la primera crea el lenguaje, la configuracion y el modelo con el
     * contexto de la aplicacion.
     */
    public void setoActivity(Base oActivity) {
        this.oActivity = oActivity;
        // The model doubles as the "already set up" flag, so only the first activity builds the
        // three shared objects, and later activities just replace the reference.
        if (modelo == null) {
            oLenguaje = ObjLenguaje.getInstance(oActivity.getApplicationContext());
            oConfiguracion = ObjConfiguracion.getInstance(oActivity.getApplicationContext());
            modelo = new Modelo(oActivity.getApplicationContext());
        }
    }

    public void setoPerfil(ObjPerfil oPerfil) { this.oPerfil = oPerfil; }
    public void setoContenido(ObjContenido oContenido) { this.oContenido = oContenido; }
    public void setLstPublicidades(ArrayList<ObjPublicidad> lstPublicidades) { this.lstPublicidades = lstPublicidades; }
    public void setbDescargado(boolean bDescargado) { this.bDescargado = bDescargado; }
}
