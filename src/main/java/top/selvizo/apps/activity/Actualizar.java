/*
 * Runs the startup sync screen. onCreate finds the progress bar and label before it starts
 * HiloActualizar, because mMostrarAvance writes into those views. mAjustes then loads the
 * profile's ads into the session and opens either Login or Principal.
 */
package top.selvizo.apps.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import top.selvizo.apps.modelo.ModPublicidad;
import top.selvizo.apps.modelo.hilo.HiloActualizar;

/**
 * Pantalla de inicio: sincroniza el perfil con el servicio web
 */
public class Actualizar extends Base {
    private ProgressBar pbAvance;
    private TextView lblMensaje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actualizar);
        pbAvance = findViewById(R.id.pbAvance);
        lblMensaje = findViewById(R.id.lblMensaje);
        new HiloActualizar().execute();
    }

    @Override
    public void mMostrarAvance(Integer[] values, String sMensaje) {
        // Only values[0] is read, so an empty array would throw here.
        pbAvance.setProgress(values[0]);
        lblMensaje.setText(sMensaje);
    }

    @Override
    public void mAjustes() {
        // The ads are loaded for the profile id already held in the session, so the profile must
        // be set before this runs.
        oSesion.setLstPublicidades(ModPublicidad.getInstance().mConsultar(oSesion.getoPerfil().getiId()));
        // Login opens only when both settings equal 1; any other combination goes straight to
        // Principal.
        if (oSesion.getoConfiguracion().getiSesion(this) == 1 && oSesion.getoConfiguracion().getiLogeado() == 1) {
            oSesion.getModelo().mIrActivity(Login.class);
        } else {
            oSesion.getModelo().mIrActivity(Principal.class);
        }
        // Finishing removes this screen from the back stack, so Back never returns to the sync
        // screen.
        finish();
    }
}
