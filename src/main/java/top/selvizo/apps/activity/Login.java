/*
 * Login form for the profile's client. It prefills the saved user and password when remembering is
 * on. Pressing the button copies the fields into the session's ObjUsuarioCliente and starts
 * HiloValidarCliente.
 */
package top.selvizo.apps.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import top.selvizo.apps.modelo.hilo.HiloValidarCliente;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjUsuarioCliente;

/**
 * Acceso del cliente al perfil
 */
public class Login extends Base {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setTitle(oSesion.getoLenguaje().getsLogin());
        EditText txtUsuario = findViewById(R.id.txtUsuario);
        EditText txtClave = findViewById(R.id.txtClave);
        CheckBox chkRecordar = findViewById(R.id.chkRecordar);
        ObjConfiguracion oConfiguracion = oSesion.getoConfiguracion();
        // Here iRecordar 0 means "remember": the saved credentials are filled in and the box is
        // checked.
        if (oConfiguracion.getiRecordar() == 0) {
            txtUsuario.setText(oConfiguracion.getsUsuUsuario());
            txtClave.setText(oConfiguracion.getsUsuClave());
            chkRecordar.setChecked(true);
        }
        findViewById(R.id.btnEntrar).setOnClickListener(view -> {
            ObjUsuarioCliente oUsuario = oSesion.getoUsuarioCliente();
            // The user name is trimmed, but the password is kept exactly as typed, so its spaces
            // count.
            oUsuario.setsUsuario(txtUsuario.getText().toString().trim());
            oUsuario.setsClave(txtClave.getText().toString());
            // The same inverted coding applies when saving: checked stores 0 and unchecked stores
            // 1.
            oUsuario.setiRecordar(chkRecordar.isChecked() ? 0 : 1);
            new HiloValidarCliente().execute();
        });
    }
}
