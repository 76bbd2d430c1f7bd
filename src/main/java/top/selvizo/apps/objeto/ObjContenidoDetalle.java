package top.selvizo.apps.objeto;

/**
 * Objeto de la tabla CONTENIDO DETALLE: renglon de un contenido, su tipo (iIdTiA) define el uso
 * de cada parte
 */
public class ObjContenidoDetalle {
    private int iId;                //Identificador unico del detalle
    private int iIdPer;             //id del negocio
    private int iIdCon;             //id del contenido
    private int iIdTiA;             //id del tipo de detalle
    private String sParte1;         //Parte 1
    private String sParte2;         //Parte 2 (en formularios: opciones separadas por #)
    private String sParte3;         //Parte 3
    private String sParte4;         //Parte 4
    private String sParte5;         //Parte 5
    private String sRespuesta;      //Respuesta del usuario (opcion multiple: separadas por #)

    public int getiId() { return iId; }
    public int getiIdPer() { return iIdPer; }
    public int getiIdCon() { return iIdCon; }
    public int getiIdTiA() { return iIdTiA; }
    public String getsParte1() { return sParte1 == null ? "" : sParte1; }
    public String getsParte2() { return sParte2 == null ? "" : sParte2; }
    public String getsParte3() { return sParte3 == null ? "" : sParte3; }
    public String getsParte4() { return sParte4 == null ? "" : sParte4; }
    public String getsParte5() { return sParte5 == null ? "" : sParte5; }
    public String getsRespuesta() { return sRespuesta == null ? "" : sRespuesta; }

    public void setiId(int iId) { this.iId = iId; }
    public void setiIdPer(int iIdPer) { this.iIdPer = iIdPer; }
    public void setiIdCon(int iIdCon) { this.iIdCon = iIdCon; }
    public void setiIdTiA(int iIdTiA) { this.iIdTiA = iIdTiA; }
    public void setsParte1(String sParte1) { this.sParte1 = sParte1; }
    public void setsParte2(String sParte2) { this.sParte2 = sParte2; }
    public void setsParte3(String sParte3) { this.sParte3 = sParte3; }
    public void setsParte4(String sParte4) { this.sParte4 = sParte4; }
    public void setsParte5(String sParte5) { this.sParte5 = sParte5; }
    public void setsRespuesta(String sRespuesta) { this.sRespuesta = sRespuesta; }

    /**
     * Regresa la respuesta con la opcion agregada al final, sin modificar el objeto. Si la opcion
     * ya esta (se compara la opcion completa) o viene vacia, regresa la respuesta sin cambios.
     * Ejemplo: "A#B" + "C" = "A#B#C".
     */
    public String mAgregarRespuesta(String sValor) {
        String sActual = getsRespuesta();
        if (sValor == null || sValor.equals("")) {
            return sActual;
        }
        StringBuilder sbRespuesta = new StringBuilder();
        for (String sOpcion : sActual.split("#")) {
            if (sOpcion.equals(sValor)) {
                return sActual;
            }
            if (!sOpcion.equals("")) {
                sbRespuesta.append(sOpcion).append("#");
            }
        }
        return sbRespuesta.append(sValor).toString();
    }

    /**
     * Regresa la respuesta sin la opcion indicada, sin modificar el objeto. Si la opcion no esta
     * regresa la respuesta sin cambios; al quitar la ultima regresa "". Ejemplo: "A#B" - "A" = "B".
     */
    public String mQuitarRespuesta(String sValor) {
        String sActual = getsRespuesta();
        if (sValor == null || sValor.equals("")) {
            return sActual;
        }
        boolean bEncontrado = false;
        StringBuilder sbRespuesta = new StringBuilder();
        for (String sOpcion : sActual.split("#")) {
            if (sOpcion.equals(sValor)) {
                bEncontrado = true;
            } else if (!sOpcion.equals("")) {
                if (sbRespuesta.length() > 0) {
                    sbRespuesta.append("#");
                }
                sbRespuesta.append(sOpcion);
            }
        }
        return bEncontrado ? sbRespuesta.toString() : sActual;
    }
}
