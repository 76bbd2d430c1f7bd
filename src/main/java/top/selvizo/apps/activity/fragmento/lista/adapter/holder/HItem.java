/*
 * Abstract base for list row holders. It inflates the given layout under the parent without
 * attaching it and reads four font-size settings from the configuration once. It also provides
 * short toasts and logged error toasts. Subclasses must supply onClick from View.OnClickListener.
 */
package top.selvizo.apps.activity.fragmento.lista.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjLenguaje;
import top.selvizo.apps.objeto.ObjSesion;

/**
 * Base de las filas de las listas
 */
public abstract class HItem extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final ObjSesion oSesion = ObjSesion.getInstance();
    protected final ObjLenguaje oLenguaje = oSesion.getoLenguaje();
    protected int iLetraD;
    protected int iLetraT;
    protected int iLetraM;
    protected int iLetraC;

    public HItem(LayoutInflater layoutInflater, ViewGroup viewGroup, int iMostrar) {
        // attachToRoot is false because RecyclerView adds the row view itself; attaching here
        // would throw.
        super(layoutInflater.inflate(iMostrar, viewGroup, false));
        ObjConfiguracion oConfiguracion = oSesion.getoConfiguracion();
        // The sizes are copied at construction, so a setting changed later only affects holders
        // created afterwards.
        iLetraD = oConfiguracion.getiLetraD();
        iLetraT = oConfiguracion.getiLetraT();
        iLetraM = oConfiguracion.getiLetraM();
        iLetraC = oConfiguracion.getiLetraC();
    }

    protected void mMensaje(String sMensaje) {
        Toast.makeText(itemView.getContext(), sMensaje, Toast.LENGTH_SHORT).show();
    }

    protected void mMensajeExcepcion(String sMensaje) {
        // The error is logged under the concrete subclass name before the prefixed toast is shown.
        oSesion.getoConfiguracion().mAgregarLog(getClass().getSimpleName(), sMensaje);
        mMensaje(oLenguaje.getsFormatoDosPuntos(oLenguaje.getsError(), sMensaje));
    }
}
