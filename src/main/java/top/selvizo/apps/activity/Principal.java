/*
 * Main screen listing the profile's contents by name. Tapping an item stores that content in the
 * session, shows an interstitial ad when ads are on, and opens Detalle. When ads are on, a banner
 * is also added below the list.
 */
package top.selvizo.apps.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import top.selvizo.apps.modelo.ModContenido;
import top.selvizo.apps.objeto.ObjAnuncio;
import top.selvizo.apps.objeto.ObjContenido;

/**
 * Contenidos del perfil
 */
public class Principal extends Base {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.principal);
        setTitle(oSesion.getoPerfil().getsNombre());
        // lstNombres is filled in the same iId order, so list position i always maps to
        // lstContenidos.get(i).
        ArrayList<ObjContenido> lstContenidos = ModContenido.getInstance().mConsultar(oSesion.getoPerfil().getiId());
        ArrayList<String> lstNombres = new ArrayList<>();
        for (ObjContenido oContenido : lstContenidos) {
            lstNombres.add(oContenido.getsNombre());
        }
        ListView lvContenidos = findViewById(R.id.lvContenidos);
        lvContenidos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lstNombres));
        lvContenidos.setOnItemClickListener((adapterView, view, i, l) -> {
            oSesion.setoContenido(lstContenidos.get(i));
            // The ad is shown before moving on, and only when iPublicidad equals exactly 1.
            if (oSesion.getoConfiguracion().getiPublicidad() == 1) {
                ObjAnuncio.getInstance(this).mMuestraPublicidad(this);
            }
            oSesion.getModelo().mIrActivity(Detalle.class);
        });
        if (oSesion.getoConfiguracion().getiPublicidad() == 1) {
            LinearLayout llPublicidad = findViewById(R.id.llPublicidad);
            // The banner view comes from ObjAnuncio and is appended to the llPublicidad container.
            llPublicidad.addView(ObjAnuncio.getInstance(this).mPublicidad(this));
        }
    }
}
