/*
 * Holds the data of the client user who signs in to the app, with a getter and a setter for each
 * field. Each text getter turns null into "", so screens can show or compare a field that was
 * never set. The numeric fields keep Java's default of 0, except the remember flag, which starts
 * at 1.
 */
package top.selvizo.apps.objeto;

/**
 * Objeto del usuario cliente que inicia sesion en la app
 */
public class ObjUsuarioCliente {
    /**
     * Stays 0 until a value is set.
     */
    private int iId;                //Identificador unico del usuario
    private String sUsuario;        //Usuario
    private String sClave;          //Clave
    private String sNombre;         //Nombre
    private String sApellido;       //Apellido
    private String sTelefono;       //Telefono
    private String sCorreo;         //Correo
    private String sDireccion;      //Direccion
    private String sImagen;         //Imagen del usuario
    /**
     * Starts at 0 until the service or the app sets it.
     */
    private int iActivo;            //Estatus del usuario
    /**
     * Starts at 1, so a new user object is not remembered until the flag is set to 0.
     */
    private int iRecordar = 1;      //0 = recordar usuario, 1 = no recordar

    public int getiId() { return iId; }
    public String getsUsuario() { return sUsuario == null ? "" : sUsuario; }
    /**
     * An unset password also reads as "", like the other text getters.
     */
    public String getsClave() { return sClave == null ? "" : sClave; }
    public String getsNombre() { return sNombre == null ? "" : sNombre; }
    public String getsApellido() { return sApellido == null ? "" : sApellido; }
    public String getsTelefono() { return sTelefono == null ? "" : sTelefono; }
    public String getsCorreo() { return sCorreo == null ? "" : sCorreo; }
    public String getsDireccion() { return sDireccion == null ? "" : sDireccion; }
    public String getsImagen() { return sImagen == null ? "" : sImagen; }
    public int getiActivo() { return iActivo; }
    public int getiRecordar() { return iRecordar; }

    public void setiId(int iId) { this.iId = iId; }
    public void setsUsuario(String sUsuario) { this.sUsuario = sUsuario; }
    public void setsClave(String sClave) { this.sClave = sClave; }
    public void setsNombre(String sNombre) { this.sNombre = sNombre; }
    public void setsApellido(String sApellido) { this.sApellido = sApellido; }
    public void setsTelefono(String sTelefono) { this.sTelefono = sTelefono; }
    public void setsCorreo(String sCorreo) { this.sCorreo = sCorreo; }
    public void setsDireccion(String sDireccion) { this.sDireccion = sDireccion; }
    public void setsImagen(String sImagen) { this.sImagen = sImagen; }
    public void setiActivo(int iActivo) { this.iActivo = iActivo; }
    public void setiRecordar(int iRecordar) { this.iRecordar = iRecordar; }
}
