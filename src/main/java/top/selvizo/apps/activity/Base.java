/*
 * Shared base for the app's screens. Each screen registers itself as the session's current
 * activity on create and again on resume, so code that holds ObjSesion reaches the screen in
 * front. It adds a progress toggle, toasts that prefix errors, and logs tagged with the subclass
 * name. It also has empty hooks (mMostrarAvance, mAjustes, mAbrir, mGuardar) that subclasses
 * override as needed.
 */
package top.selvizo.apps.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import top.selvizo.apps.objeto.ObjSesion;

/**
 * Actividad base: se registra en la sesion y atiende a los hilos
 */
public class Base extends FragmentActivity {
    protected final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oSesion.setoActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on resume points the session back at this screen after another screen
        // registered over it.
        oSesion.setoActivity(this);
    }

    public void mMostrarBarraProgreso(boolean bMostrar) {
        View pbCargando = findViewById(R.id.pbCargando);
        // Layouts without a pbCargando view are skipped instead of throwing a
        // NullPointerException.
        if (pbCargando != null) {
            pbCargando.setVisibility(bMostrar ? View.VISIBLE : View.GONE);
        }
    }

    public void mMostrarAvance(Integer[] values, String sMensaje) {
    }

    /**
     * iTipo 1 error, 2 aviso
     */
    public void mMensaje(int iTipo, String sMensaje) {
        // For example, iTipo 1 with "x" shows the language's error word joined to "x" by its colon
        // format; any other iTipo shows the text unchanged.
        if (iTipo == 1) {
            sMensaje = oSesion.getoLenguaje().getsFormatoDosPuntos(oSesion.getoLenguaje().getsError(), sMensaje);
        }
        Toast.makeText(this, sMensaje, Toast.LENGTH_LONG).show();
    }

    public void mLog(String sMensaje) {
        // getSimpleName is taken from the runtime class, so logs carry "Detalle" or "Login", not
        // "Base".
        oSesion.getoConfiguracion().mAgregarLog(getClass().getSimpleName(), sMensaje);
    }

    public void mAjustes() {
    }

    public void mAbrir(String sURL) throws IOException {
    }

    public void mGuardar() {
    }
}
