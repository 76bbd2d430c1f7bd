/*
 * Yes/No dialog. setsMensaje and setsValor must be called before the dialog is shown. Yes passes
 * sValor to mVerSitioWeb, while No only closes the dialog. Both fields start empty, so an unset
 * dialog shows no message.
 */
package top.selvizo.apps.activity.fragmento.dialogo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import top.selvizo.apps.objeto.ObjLenguaje;
import top.selvizo.apps.objeto.ObjSesion;

/**
 * Pregunta Si/No; Si abre sValor
 */
public class FDConfirmar extends DialogFragment {
    private String sMensaje = "";
    private String sValor = "";

    public void setsMensaje(String sMensaje) { this.sMensaje = sMensaje; }
    public void setsValor(String sValor) { this.sValor = sValor; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ObjSesion oSesion = ObjSesion.getInstance();
        ObjLenguaje oLenguaje = oSesion.getoLenguaje();
        return new AlertDialog.Builder(getActivity())
                .setMessage(sMensaje)
                .setPositiveButton(oLenguaje.getsSi(), (dialog, i) -> oSesion.getModelo().mVerSitioWeb(sValor))
                .setNegativeButton(oLenguaje.getsNo(), null)
                .create();
    }
}
