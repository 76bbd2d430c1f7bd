/*
 * Opens a URL through the session's current activity on a background thread. The progress bar is
 * shown first, then doInBackground calls mAbrir and records the message of any exception.
 * onPostExecute hides the bar and either calls mAjustes on success or passes the recorded message
 * to mMensaje with code 1.
 */
package top.selvizo.apps.modelo.hilo;

import android.os.AsyncTask;

import top.selvizo.apps.objeto.ObjSesion;

public class HiloAbrirArchivo extends AsyncTask<Void, Integer, Boolean> {

    private String sURL = "";
    /**
     * Written by doInBackground and read by onPostExecute, so a failure message can cross from the
     * worker thread to the UI thread.
     */
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    public HiloAbrirArchivo(String psURL) {
        sURL = psURL;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = false;
        try {
            oSesion.getoActivity().mAbrir(sURL);
            bResultado = true;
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
            oSesion.getoActivity().mAjustes();
        }else {
            oSesion.getoActivity().mMensaje(1, sExcepcion);
        }
    }

}
