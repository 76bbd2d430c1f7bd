/*
 * Dialog titled with a content's name. It lists the content's detail rows with the same adapter
 * Detalle uses, or shows a "no detail" message when there are none. setoObjeto must be called
 * before showing; otherwise the default empty ObjContenido is used.
 */
package top.selvizo.apps.activity.fragmento.dialogo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import top.selvizo.apps.activity.fragmento.lista.adapter.AContenidoDetalle;
import top.selvizo.apps.objeto.ObjContenido;
import top.selvizo.apps.objeto.ObjSesion;

/**
 * Muestra un contenido relacionado con sus filas de detalle
 */
public class FDDetalle extends DialogFragment {
    private ObjContenido oObjeto = new ObjContenido();

    public void setoObjeto(ObjContenido oObjeto) { this.oObjeto = oObjeto; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(oObjeto.getsNombre());
        // getLstDetalle must not return null here. An empty list gives a text message instead of a
        // blank list view.
        if (oObjeto.getLstDetalle().isEmpty()) {
            builder.setMessage(ObjSesion.getInstance().getoLenguaje().getsNoHayDetalle());
        } else {
            // The list view is built in code and becomes the dialog's whole body.
            RecyclerView rvDetalle = new RecyclerView(getActivity());
            rvDetalle.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvDetalle.setAdapter(new AContenidoDetalle(oObjeto.getLstDetalle()));
            builder.setView(rvDetalle);
        }
        return builder.create();
    }
}
