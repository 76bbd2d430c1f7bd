/*
 * Synchronizes local tables with the web service, then loads the selected profile into the shared
 * session and reports progress along the way. doInBackground runs mActualizandoBD first and
 * mCargarPerfil after it. When online, mActualizandoBD fetches either the full app data or only
 * the profile list, and replaces each local table with the returned list. mCargarPerfil then reads
 * the profile back from local storage into the session. Each step sets sMensaje before calling
 * publishProgress, so onProgressUpdate shows the numbers with the matching text. onPostExecute
 * hides the bar, reports any caught exception, and calls mAjustes in both outcomes.
 */
package top.selvizo.apps.modelo.hilo;

import android.os.AsyncTask;

import top.selvizo.apps.modelo.ModContenido;
import top.selvizo.apps.modelo.ModContenidoDetalle;
import top.selvizo.apps.modelo.ModDecoracion;
import top.selvizo.apps.modelo.ModMarco;
import top.selvizo.apps.modelo.ModPerfil;
import top.selvizo.apps.modelo.ModPerfilConfiguracion;
import top.selvizo.apps.modelo.ModPerfilFormaPago;
import top.selvizo.apps.modelo.ModPerfilPedido;
import top.selvizo.apps.modelo.ModPerfilPublicacion;
import top.selvizo.apps.modelo.ModPerfilRedSocial;
import top.selvizo.apps.modelo.ModPublicidad;
import top.selvizo.apps.modelo.ModRedSocial;
import top.selvizo.apps.modelo.Modelo;
import top.selvizo.apps.objeto.ObjPerfilConfiguracion;
import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;

public class HiloActualizar extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Message of the exception caught in doInBackground; onPostExecute shows it only when the task
     * failed.
     */
    private String sExcepcion = "";
    /**
     * Text paired with each progress update; it is written on the worker thread just before
     * publishProgress and read in onProgressUpdate.
     */
    private String sMensaje = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = true;
        try {
            // The sync runs before the profile load so that the profile is read from freshly
            // replaced tables; if the sync is skipped, the load still reads whatever is already
            // stored.
            mActualizandoBD();
            mCargarPerfil();
            sMensaje = oSesion.getoLenguaje().getsSincronizado();
            publishProgress(30, 0);
        } catch (Exception e) {
            sExcepcion = e.getMessage();
            bResultado = false;
        }
        return bResultado;
    }

    /**
     * Uses getiIdContenido as the profile id; with an id of zero or less nothing is loaded and
     * only the sync log line is written. Otherwise it reads the profile, its social networks and
     * its configuration from local storage into the session, then fetches the profile image.
     */
    private void mCargarPerfil(){
        int iIdPerfil = oSesion.getoLenguaje().getiIdContenido();
        if(iIdPerfil > 0){
            oSesion.setoPerfil(ModPerfil.getInstance().mConsultar(iIdPerfil));
            sMensaje = oSesion.getoLenguaje().getsSincronizandoAplicacion();
            publishProgress(20, 0);

            oSesion.getoPerfil().setLstRedes(
                    ModPerfilRedSocial.getInstance().mConsultar(iIdPerfil)
            );
            publishProgress(24, 5);

            ObjPerfilConfiguracion oConfi = ModPerfilConfiguracion.getInstance().mConsultar(iIdPerfil);

            // Individual values (colors, layout, columns and advertising settings) are copied into
            // the existing session configuration object rather than replacing it, so its other
            // fields keep their values.
            oSesion.getoConfiguracion().setsColorPrimario(oConfi.getsColorPrimario());
            oSesion.getoConfiguracion().setsColorAcento(oConfi.getsColorAcento());
            oSesion.getoConfiguracion().setsColorIcono(oConfi.getsColorIcono());

            oSesion.getoConfiguracion().setiDiseno(oConfi.getiDiseno());
            oSesion.getoConfiguracion().setiColumnas(oConfi.getiColumnas());
            oSesion.getoConfiguracion().setiPublicidad(oConfi.getiPublicidad());
            oSesion.getoConfiguracion().setiConfiClicPublicidad(oConfi.getiClicPublicidad());

            oSesion.getoConfiguracion().setsFechaActualizado(
                    oSesion.getoConfiguracion().getsFechaActualizado()
            );
            publishProgress(30, 0);

            // The image is downloaded only when the profile has a non-empty image path and the
            // device is online; otherwise the bitmap is left as it was.
            if(!oSesion.getoPerfil().getsImagen().equals("") && oSesion.getModelo().isOnline()){
                oSesion.getoPerfil().setBitmap(
                        oSesion.getModelo().mImagenURL(oSesion.getoPerfil().getsImagen(), false)
                );
            }
        }
        oSesion.getoActivity().mLog(oSesion.getoLenguaje().getsSincronizado());
    }

    /**
     * A positive profile id selects mActualizarAppWS; otherwise only mPerfilesWS is called. For
     * every table, the stored rows are deleted before the new list is saved, so the local copy
     * mirrors the response instead of merging with it.
     */
    private void mActualizandoBD(){
        int iIdPerfil = oSesion.getoLenguaje().getiIdContenido();
        Modelo oModelo = oSesion.getModelo();
        if(oSesion.getModelo().isOnline()){
            sMensaje = oSesion.getoLenguaje().getsSincronizandoAplicacion();
            publishProgress(1, 5);
            ObjRespuestaWS oRespuesta;
            if(iIdPerfil > 0){
                oRespuesta = oModelo.mActualizarAppWS();
            }else{
                oRespuesta = oModelo.mPerfilesWS();
            }

            // A null response leaves every local table untouched and is only logged;
            // doInBackground still goes on and reports success.
            if(oRespuesta != null){

                String sNombreApp = oSesion.getoLenguaje().getsAppName();

                ModPerfil.getInstance().mEliminarTodo();
                ModPerfil.getInstance().mGuardar(oRespuesta.getLstPerfiles());
                sMensaje = sNombreApp + " perfil.";
                publishProgress(10, 0);
                /******************* CONFIGURACIONES *******************/
                ModPerfilConfiguracion.getInstance().mEliminarTodo();
                ModPerfilConfiguracion.getInstance().mGuardar(oRespuesta.getLstPerfilConfiguraciones());
                sMensaje = sNombreApp + " configuracion.";
                publishProgress(10, 1);

                ModPerfilRedSocial.getInstance().mEliminarTodo();
                ModPerfilRedSocial.getInstance().mGuardar(oRespuesta.getLstPerfilRedSociales());
                sMensaje = sNombreApp + " redes sociales.";
                publishProgress(11, 2);

                ModPerfilPublicacion.getInstance().mEliminarTodo();
                ModPerfilPublicacion.getInstance().mGuardar(oRespuesta.getLstPerfilPublicaciones());
                sMensaje = sNombreApp + " publicaciones.";
                publishProgress(11, 3);

                ModRedSocial.getInstance().mEliminarTodo();
                ModRedSocial.getInstance().mGuardar(oRespuesta.getLstRedSociales());
                sMensaje = sNombreApp + "...";
                publishProgress(11, 3);

                // The remaining tables, from ModContenido through ModPerfilFormaPago, are replaced
                // only when a profile is selected, which matches the fuller response requested
                // above.
                if(iIdPerfil > 0){
                    ModContenido.getInstance().mEliminarTodo();
                    ModContenido.getInstance().mGuardar(oRespuesta.getLstContenidos());
                    sMensaje = sNombreApp + " contenidos.";
                    publishProgress(11, 4);

                    ModContenidoDetalle.getInstance().mEliminarTodo();
                    ModContenidoDetalle.getInstance().mGuardar(oRespuesta.getLstContenidoDetalles());
                    sMensaje = sNombreApp + " detalles.";
                    publishProgress(13, 5);

                    ModPublicidad.getInstance().mEliminarTodo();
                    ModPublicidad.getInstance().mGuardar(oRespuesta.getLstPublicidades());
                    sMensaje = sNombreApp + "...";
                    publishProgress(15, 6);

                    ModMarco.getInstance().mEliminarTodo();
                    ModMarco.getInstance().mGuardar(oRespuesta.getLstMarcos());
                    sMensaje = sNombreApp + "...";
                    publishProgress(15, 7);

                    ModDecoracion.getInstance().mEliminarTodo();
                    ModDecoracion.getInstance().mGuardar(oRespuesta.getLstDecoraciones());
                    sMensaje = sNombreApp + "...";
                    publishProgress(15, 7);

                    ModPerfilPedido.getInstance().mEliminarTodo();
                    ModPerfilPedido.getInstance().mGuardar(oRespuesta.getLstPerfilPedidos());
                    sMensaje = sNombreApp + "...";
                    publishProgress(17, 8);

                    ModPerfilFormaPago.getInstance().mEliminarTodo();
                    ModPerfilFormaPago.getInstance().mGuardar(oRespuesta.getLstPerfilFormaPagos());
                    sMensaje = sNombreApp + "...";
                    publishProgress(17, 9);
                }
            }else{
                oSesion.getoActivity().mLog(oSesion.getoLenguaje().getsErrorNulo());
            }
        }else{
            sMensaje = oSesion.getoLenguaje().getsSinInternet();
            oSesion.getoActivity().mLog(sMensaje);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread and passes both the values given to publishProgress and the
        // current sMensaje to the activity.
        oSesion.getoActivity().mMostrarAvance(values, sMensaje);
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if(!bExito){
            oSesion.getoActivity().mMensaje(1, sExcepcion);
        }
        // mAjustes runs after success and after failure, so the activity carries on with whatever
        // data is available.
        oSesion.getoActivity().mAjustes();
    }
}
