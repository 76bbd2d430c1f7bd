/*
 * Checks the session's client credentials against the login service. On success it fills the
 * session user, updates the remembered credentials and opens Actualizar. doInBackground calls
 * mValidarDatos only when online. mValidarDatos sets iLogeado to 0 on success and to 1 on each
 * rejection, and stores a rejection message in sExcepcion. onPostExecute then either navigates and
 * finishes the current activity or shows that message with code 2.
 */
package top.selvizo.apps.modelo.hilo;

import android.os.AsyncTask;

import top.selvizo.apps.activity.Actualizar;
import top.selvizo.apps.modelo.ModUsuarioCliente;
import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;
import top.selvizo.apps.objeto.ObjUsuarioCliente;

public class HiloValidarCliente extends AsyncTask<Void, Integer, Boolean> {

    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = false;
        try {
            // When offline no login is attempted and the task reports failure.
            if(oSesion.getModelo().isOnline()){
                bResultado = mValidarDatos();
            }
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bResultado;
    }

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if(bExito){
            // Finishing the current activity after mIrActivity keeps it off the back stack.
            oSesion.getModelo().mIrActivity(Actualizar.class);
            oSesion.getoActivity().finish();
        }else {
            oSesion.getoActivity().mMensaje(2, sExcepcion);
        }
    }

    /**
     * Both username and password must be non-empty before the service is called with the session
     * user and the current profile id. Only the first returned user is checked, and only an id
     * above zero counts as a valid login. An empty result list passes on the service's own
     * message.
     */
    private boolean mValidarDatos(){
        boolean bResultado = false;
        if(!oSesion.getoUsuarioCliente().getsUsuario().equals("") && !oSesion.getoUsuarioCliente().getsClave().equals("")){
            ObjRespuestaWS oRespuesta = ModUsuarioCliente.getInstance().mLogin(
                    oSesion.getoUsuarioCliente(),
                    oSesion.getoPerfil().getiId()
            );
            if( oRespuesta.getLstUsuarios().size() > 0){
                ObjUsuarioCliente oUsuarioCliente = oRespuesta.getLstUsuarios().get(0);
                if(oUsuarioCliente.getiId() > 0){

                    oSesion.getoUsuarioCliente().setiId(oUsuarioCliente.getiId());
                    oSesion.getoUsuarioCliente().setsNombre(oUsuarioCliente.getsNombre());
                    oSesion.getoUsuarioCliente().setsApellido(oUsuarioCliente.getsApellido());
                    oSesion.getoUsuarioCliente().setsTelefono(oUsuarioCliente.getsTelefono());
                    oSesion.getoUsuarioCliente().setsCorreo(oUsuarioCliente.getsCorreo());
                    oSesion.getoUsuarioCliente().setsDireccion(oUsuarioCliente.getsDireccion());
                    oSesion.getoUsuarioCliente().setsImagen(oUsuarioCliente.getsImagen());
                    oSesion.getoUsuarioCliente().setiActivo(oUsuarioCliente.getiActivo());

                    bResultado = true;

                    mRecordarSesion();
                    // iLogeado is 0 after a successful login and 1 after every rejected one.
                    oSesion.getoConfiguracion().setiLogeado(0);

                }else{
                    oSesion.getoConfiguracion().setiLogeado(1);
                    sExcepcion = oSesion.getoLenguaje().getsUsuarioIncorrecto();
                }
            }else{
                oSesion.getoConfiguracion().setiLogeado(1);
                sExcepcion = oRespuesta.getsMensaje();
            }
        }else{
            oSesion.getoConfiguracion().setiLogeado(1);
            sExcepcion = oSesion.getoLenguaje().getsCampoObligatorio();
        }
        return bResultado;
    }

    /**
     * A getiRecordar of 0 copies the user id, username and password into the configuration and
     * keeps iRecordar at 0. Any other value clears them to 0 and empty strings and sets iRecordar
     * to 1.
     */
    private void mRecordarSesion(){
        if( oSesion.getoUsuarioCliente().getiRecordar() == 0){
            oSesion.getoConfiguracion().setiUsuId(oSesion.getoUsuarioCliente().getiId());
            oSesion.getoConfiguracion().setsUsuUsuario(oSesion.getoUsuarioCliente().getsUsuario());
            oSesion.getoConfiguracion().setsUsuClave(oSesion.getoUsuarioCliente().getsClave());
            oSesion.getoConfiguracion().setiRecordar(0);
        }else {
            oSesion.getoConfiguracion().setiUsuId(0);
            oSesion.getoConfiguracion().setsUsuUsuario("");
            oSesion.getoConfiguracion().setsUsuClave("");
            oSesion.getoConfiguracion().setiRecordar(1);
        }
    }
}
