/*
 * Runs the current activity's mGuardar in the background while the progress bar is shown. It
 * records the outcome in the session's downloaded flag, then calls mAjustes on success or shows
 * the caught exception message with code 2.
 */
package top.selvizo.apps.modelo.hilo;

import android.os.AsyncTask;

import top.selvizo.apps.objeto.ObjSesion;

public class HiloGuardar extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "HiloGuardar";

    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = false;
        try {
            oSesion.getoActivity().mGuardar();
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
        // The flag is set before the UI reacts, so it already holds this save's result when
        // mAjustes runs.
        oSesion.setbDescargado(bExito);
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if (bExito) {
            oSesion.getoActivity().mAjustes();
        } else {
            oSesion.getoActivity().mMensaje(2, sExcepcion);
        }
    }

}
