/*
 * Checks a client's login against the web service for a given business profile.
 */
package top.selvizo.apps.modelo;

import android.net.Uri;

import top.selvizo.apps.objeto.ObjRespuestaWS;
import top.selvizo.apps.objeto.ObjSesion;
import top.selvizo.apps.objeto.ObjUsuarioCliente;

/**
 * Clientes del perfil, validados en el servicio web
 */
public class ModUsuarioCliente {
    private static ModUsuarioCliente instance;

    public static ModUsuarioCliente getInstance() {
        if (instance == null) {
            instance = new ModUsuarioCliente();
        }
        return instance;
    }

    public ObjRespuestaWS mLogin(ObjUsuarioCliente oUsuario, int iIdPer) {
        // Builds a URL-encoded form such as usuario=u1&clave=x&perfil=7. Because it is non-null,
        // mConsultarWS sends it as a POST, and network failures surface as IllegalStateException.
        String sFormulario = new Uri.Builder()
                .appendQueryParameter("usuario", oUsuario.getsUsuario())
                .appendQueryParameter("clave", oUsuario.getsClave())
                .appendQueryParameter("perfil", String.valueOf(iIdPer))
                .build().getEncodedQuery();
        return ObjSesion.getInstance().getModelo().mConsultarWS("login", sFormulario);
    }
}
