/*
 * Tests the Actualizar start-up sync against the stub web service. One test checks where the app
 * goes afterwards, the progress and message shown, the row count of each table, and the profile,
 * ads and configuration loaded into the session. The others cover a second sync, a sync with no
 * network, a stopped service and saving the profile directory. The counts in mEsperado are checked
 * after every sync that reaches the service, so a second sync must leave the same numbers.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import servidor.ServidorWS;
import top.inri.rcces.R;
import top.selvizo.apps.activity.Actualizar;
import top.selvizo.apps.activity.Login;
import top.selvizo.apps.activity.Principal;
import top.selvizo.apps.modelo.ModBaseDatos;
import top.selvizo.apps.modelo.ModPerfil;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;

public class ActualizarTest extends PruebaBase {

    /** Rows of profile 1 in the data file; nothing of profile 2 but the shared networks. */
    private static Map<String, Long> mEsperado() {
        // A LinkedHashMap keeps the tables in this order, so the first table whose count is wrong
        // is the one the failure reports.
        Map<String, Long> map = new LinkedHashMap<>();
        map.put(ModBaseDatos.TABLA_PERFIL, 1L);
        map.put(ModBaseDatos.TABLA_PERFIL_CONFIGURACION, 1L);
        map.put(ModBaseDatos.TABLA_PERFIL_RED_SOCIAL, 2L);
        map.put(ModBaseDatos.TABLA_PERFIL_PUBLICACION, 2L);
        map.put(ModBaseDatos.TABLA_RED_SOCIAL, 3L);
        map.put(ModBaseDatos.TABLA_CONTENIDO, 6L);
        map.put(ModBaseDatos.TABLA_CONTENIDO_DETALLE, 38L);
        map.put(ModBaseDatos.TABLA_PUBLICIDAD, 2L);
        map.put(ModBaseDatos.TABLA_MARCO, 1L);
        map.put(ModBaseDatos.TABLA_DECORACION, 2L);
        map.put(ModBaseDatos.TABLA_PERFIL_PEDIDO, 2L);
        map.put(ModBaseDatos.TABLA_PERFIL_FORMA_PAGO, 2L);
        return map;
    }

    private static void mVerificarTablas() {
        for (Map.Entry<String, Long> e : mEsperado().entrySet()) {
            // The table name is the failure message and the cast unboxes the expected Long, so a
            // mismatch names the table and both counts.
            assertEquals(e.getKey(), (long) e.getValue(), mCuenta(e.getKey()));
        }
    }

    @Test
    public void sincronizaElPerfilYAbreLogin() {
        // setup() takes the activity through create, start and resume, which is where the sync
        // starts.
        Actualizar activity = Robolectric.buildActivity(Actualizar.class).setup().get();
        Intent intent = mSiguiente(activity);
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // 30 is the progress once every step is done, the same maximum EjecutarApp prints.
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.pbAvance)).getProgress());
        assertEquals(activity.getString(R.string.sincronizado), ((TextView) activity.findViewById(R.id.lblMensaje)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pbCargando).getVisibility());
        mVerificarTablas();

        ObjSesion oSesion = ObjSesion.getInstance();
        assertEquals("Cafetería El Roble", oSesion.getoPerfil().getsNombre());
        // mURL(2) yields a link object that carries both the URL and its social network, so one
        // lookup checks both.
        assertEquals("https://instagram.com/elroble", oSesion.getoPerfil().mURL(2).getsURL());
        assertEquals("Instagram", oSesion.getoPerfil().mURL(2).getoRedSocial().getsNombre());
        assertEquals(2, oSesion.getLstPublicidades().size());
        ObjConfiguracion oConfi = oSesion.getoConfiguracion();
        // The seven configuration values are joined into one string, so a single failure shows all
        // of them at once.
        assertEquals("#795548 #FF9800 #FFFFFF 1 2 1 2", oConfi.getsColorPrimario() + " " + oConfi.getsColorAcento() + " "
                + oConfi.getsColorIcono() + " " + oConfi.getiDiseno() + " " + oConfi.getiColumnas() + " "
                + oConfi.getiPublicidad() + " " + oConfi.getiConfiClicPublicidad());
        assertTrue(mLog().contains(activity.getString(R.string.sincronizado)));

        // A second sync replaces every table: no duplicates
        mSincronizar();
        mVerificarTablas();
    }

    @Test
    public void sinInternetConservaLaBaseYSigue() {
        // The first sync fills the database, so the offline run has rows to keep.
        mSincronizar();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection and the sync is skipped.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The flag is reset to 0 before the offline run, and after it the app opens Principal
        // instead of Login.
        ObjConfiguracion.getInstance(null).setiLogeado(0);
        Intent intent = mSincronizar();
        assertEquals(Principal.class.getName(), intent.getComponent().getClassName());
        assertTrue(mLog().contains(RuntimeEnvironment.getApplication().getString(R.string.sin_internet)));
        mVerificarTablas();
        assertEquals("Cafetería El Roble", ObjSesion.getInstance().getoPerfil().getsNombre());
    }

    @Test
    public void servicioCaidoMuestraElErrorYSigue() {
        // With the stub service stopped, the request fails. The app still moves on to Login, shows
        // "Error: ..." and writes no content rows, since this test has no earlier sync.
        ServidorWS.mDetener();
        Intent intent = mSincronizar();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        String sError = RuntimeEnvironment.getApplication().getString(R.string.error);
        assertTrue(mToast(), mToast().startsWith(sError + ": "));
        assertEquals(0, mCuenta(ModBaseDatos.TABLA_CONTENIDO));
    }

    @Test
    public void directorioDePerfilesSeGuardaConElMismoCodigo() {
        mSincronizar();
        // The directory reply holds the two profiles' configurations and no contents.
        ObjRespuestaWS oRespuesta = ObjSesion.getInstance().getModelo().mPerfilesWS();
        assertEquals(2, oRespuesta.getLstPerfilConfiguraciones().size());
        assertTrue(oRespuesta.getLstContenidos().isEmpty());
        // Clearing first leaves only the directory's profiles, so the count goes from 1 to 2 and
        // profile 2 can be read back.
        ModPerfil.getInstance().mEliminarTodo();
        ModPerfil.getInstance().mGuardar(oRespuesta.getLstPerfiles());
        assertEquals("Papelería La Pluma", ModPerfil.getInstance().mConsultar(2).getsNombre());
        assertEquals(2, mCuenta(ModBaseDatos.TABLA_PERFIL));
    }
}
