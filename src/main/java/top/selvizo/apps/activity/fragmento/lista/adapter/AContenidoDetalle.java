package top.selvizo.apps.activity.fragmento.lista.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import top.selvizo.apps.activity.R;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;
import top.selvizo.apps.objeto.ObjContenidoDetalle;

/**
 * Adaptador de las filas de detalle de un contenido
 */
public class AContenidoDetalle extends RecyclerView.Adapter<HContenidoDetalle> {
    private final ArrayList<ObjContenidoDetalle> lstDetalle;

    public AContenidoDetalle(ArrayList<ObjContenidoDetalle> lstDetalle) {
        this.lstDetalle = lstDetalle;
    }

    /**
     * Cada tipo arma su fila distinto, asi una fila solo se reusa para otra del mismo tipo
     */
    @Override
    public int getItemViewType(int position) {
        return lstDetalle.get(position).getiIdTiA();
    }

    @Override
    public HContenidoDetalle onCreateViewHolder(ViewGroup viewGroup, int iTipo) {
        return new HContenidoDetalle(LayoutInflater.from(viewGroup.getContext()), viewGroup, R.layout.fila_contenido_detalle);
    }

    @Override
    public void onBindViewHolder(HContenidoDetalle holder, int position) {
        holder.bindTitular(lstDetalle.get(position));
    }

    @Override
    public int getItemCount() {
        return lstDetalle.size();
    }
}
