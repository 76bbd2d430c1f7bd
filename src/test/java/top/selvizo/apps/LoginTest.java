/*
 * Drives the login screen against the stub web service and checks the result through the ObjSesion
 * singleton. Each screen test first runs the sync with mSincronizar and opens the screen it leads
 * to. It then fills the user, password and remember fields and taps enter. A success is judged by
 * the next started activity and by the stored customer and configuration, and a refusal by the
 * latest toast. In the configuration, iLogeado and iRecordar read 0 for logged in and for
 * remembered, and 1 otherwise, as the assertions show. The last test calls the model's mLogin
 * directly for two profile ids.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Actualizar;
import top.selvizo.apps.activity.Login;
import top.selvizo.apps.activity.Principal;
import top.selvizo.apps.modelo.ModUsuarioCliente;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;
import top.selvizo.apps.objeto.ObjUsuarioCliente;

public class LoginTest extends PruebaBase {

    /**
     * Fills the three fields and clicks enter; the outcome arrives later, so callers wait with
     * mEsperar or mSiguiente before they check anything.
     */
    private static void mEntrar(Login login, String sUsuario, String sClave, boolean bRecordar) {
        ((EditText) login.findViewById(R.id.txtUsuario)).setText(sUsuario);
        ((EditText) login.findViewById(R.id.txtClave)).setText(sClave);
        ((CheckBox) login.findViewById(R.id.chkRecordar)).setChecked(bRecordar);
        login.findViewById(R.id.btnEntrar).performClick();
    }

    /** A refused login: its message, no next screen, still not logged in. */
    private static void mRechazado(Login login, String sUsuario, String sClave, String sMensaje) {
        // Clears earlier toasts so the wait below cannot be met by the message of a previous
        // refusal in the same test.
        ShadowToast.reset();
        mEntrar(login, sUsuario, sClave, false);
        mEsperar(() -> mToast() != null);
        assertEquals(sMensaje, mToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refusal leaves iLogeado at 1, the value that a successful login turns to 0.
        assertEquals(1, ObjSesion.getInstance().getoConfiguracion().getiLogeado());
    }

    @Test
    public void elClienteEntraYSeRecuerda() throws Exception {
        // With no one logged in, the sync opens Login, hence the cast.
        Login login = (Login) mAbrir(mSincronizar());
        mEntrar(login, "cliente", "secreta1", true);
        Intent intent = mSiguiente(login);
        // A successful login finishes Login and starts Actualizar, not Principal directly.
        assertEquals(Actualizar.class.getName(), intent.getComponent().getClassName());
        assertTrue(login.isFinishing());

        ObjUsuarioCliente oCliente = ObjSesion.getInstance().getoUsuarioCliente();
        // The fields are joined with single spaces so one comparison checks them all; the double
        // space before the last field means the image is empty.
        assertEquals("7 Mariana López Hernández 5587654321 mariana.lopez@correo.mx Calle Higuera 42, Coyoacán, CDMX  1",
                oCliente.getiId() + " " + oCliente.getsNombre() + " " + oCliente.getsApellido() + " " + oCliente.getsTelefono() + " "
                        + oCliente.getsCorreo() + " " + oCliente.getsDireccion() + " " + oCliente.getsImagen() + " " + oCliente.getiActivo());
        ObjConfiguracion oConfi = ObjSesion.getInstance().getoConfiguracion();
        assertEquals(0, oConfi.getiLogeado());
        // With remember checked, the id, user and password are kept and iRecordar reads 0.
        assertEquals("7 cliente secreta1 0", oConfi.getiUsuId() + " " + oConfi.getsUsuUsuario() + " " + oConfi.getsUsuClave() + " " + oConfi.getiRecordar());

        // Actualizar opens again and, logged in, goes on to Principal
        assertEquals(Principal.class.getName(), mSiguiente(mAbrir(intent)).getComponent().getClassName());

        // The next Login shows the remembered user; unchecked, it is forgotten
        Login otro = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals("cliente", ((EditText) otro.findViewById(R.id.txtUsuario)).getText().toString());
        assertEquals("secreta1", ((EditText) otro.findViewById(R.id.txtClave)).getText().toString());
        assertTrue(((CheckBox) otro.findViewById(R.id.chkRecordar)).isChecked());
        mEntrar(otro, "cliente", "secreta1", false);
        mSiguiente(otro);
        // After a login with remember unchecked, the id is back to 0, the password is empty (the
        // double space) and iRecordar reads 1.
        assertEquals("0  1", oConfi.getiUsuId() + " " + oConfi.getsUsuClave() + " " + oConfi.getiRecordar());
    }

    @Test
    public void rechazaCamposVaciosClaveErroneaYUsuarioDesconocido() throws Exception {
        Login login = (Login) mAbrir(mSincronizar());
        // An empty user or an empty password gives the required-field message, a wrong password
        // gives the usuario_error resource, and an unknown user shows the service's own text
        // rather than a resource.
        mRechazado(login, "", "secreta1", login.getString(R.string.campo_obligatorio));
        mRechazado(login, "cliente", "", login.getString(R.string.campo_obligatorio));
        mRechazado(login, "cliente", "otra", login.getString(R.string.usuario_error));
        mRechazado(login, "nadie", "secreta1", "El usuario no existe.");
    }

    @Test
    public void elServicioRevisaElPerfil() throws Exception {
        mAbrir(mSincronizar());
        ObjUsuarioCliente oCliente = new ObjUsuarioCliente();
        oCliente.setsUsuario("cliente");
        oCliente.setsClave("secreta1");
        // With profile 1 the service returns the customer whose id is 7.
        assertEquals(7, ModUsuarioCliente.getInstance().mLogin(oCliente, 1).getLstUsuarios().get(0).getiId());
        // The same credentials under profile 2 give no users and a non-empty message, so a login
        // holds only for its profile.
        ObjRespuestaWS oRespuesta = ModUsuarioCliente.getInstance().mLogin(oCliente, 2);
        assertTrue(oRespuesta.getLstUsuarios().isEmpty());
        assertFalse(oRespuesta.getsMensaje().isEmpty());
    }
}
