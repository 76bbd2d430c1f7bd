package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla PERFIL CONFIGURACION: colores y diseno de la app por negocio
 */
public class ObjPerfilConfiguracion {
    private int iIdPer;             //id del negocio
    private String sColorPrimario;  //Color primario de la app
    private String sColorAcento;    //Color de acento de la app
    private String sColorIcono;     //Color de los iconos
    private int iDiseno;            //Diseno de la lista
    private int iColumnas;          //Numero de columnas de la lista
    private int iPublicidad;        //Tipo de publicidad
    private int iClicPublicidad;    //Clics para mostrar publicidad

    public int getiIdPer() { return iIdPer; }
    public String getsColorPrimario() { return sColorPrimario == null ? "" : sColorPrimario; }
    public String getsColorAcento() { return sColorAcento == null ? "" : sColorAcento; }
    public String getsColorIcono() { return sColorIcono == null ? "" : sColorIcono; }
    public int getiDiseno() { return iDiseno; }
    public int getiColumnas() { return iColumnas; }
    public int getiPublicidad() { return iPublicidad; }
    public int getiClicPublicidad() { return iClicPublicidad; }

    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setsColorPrimario(String sColorPrimario) { this.sColorPrimario = sColorPrimario; }
    public void setsColorAcento(String sColorAcento) { this.sColorAcento = sColorAcento; }
    public void setsColorIcono(String sColorIcono) { this.sColorIcono = sColorIcono; }
    public void setiDiseno(int iDiseno) { this.iDiseno = iDiseno; }
    public void setiColumnas(int iColumnas) { this.iColumnas = iColumnas; }
    public void setiPublicidad(int iPublicidad) { this.iPublicidad = iPublicidad; }
    public void setiClicPublicidad(int iClicPublicidad) { this.iClicPublicidad = iClicPublicidad; }
}
