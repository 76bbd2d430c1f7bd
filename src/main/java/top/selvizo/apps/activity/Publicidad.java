/*
 * Shows one of the profile's own ads, picked at random from the session list. It displays the ad's
 * name and its image loaded by Glide. Tapping the image opens the ad's URL, and the close button
 * finishes the screen.
 */
package top.selvizo.apps.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Random;

import top.selvizo.apps.objeto.ObjPublicidad;

/**
 * Publicidad propia del perfil
 */
public class Publicidad extends Base {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publicidad);
        // nextInt(size) returns an index from 0 to size-1 and throws IllegalArgumentException when
        // size is 0, so the list must hold at least one ad.
        ObjPublicidad oPublicidad = oSesion.getLstPublicidades().get(new Random().nextInt(oSesion.getLstPublicidades().size()));
        ImageView imaPublicidad = findViewById(R.id.imaPublicidad);
        ((TextView) findViewById(R.id.lblNombre)).setText(oPublicidad.getsNombre());
        Glide.with(this).load(oPublicidad.getsImagen()).into(imaPublicidad);
        imaPublicidad.setOnClickListener(view -> oSesion.getModelo().mVerSitioWeb(oPublicidad.getsURL()));
        findViewById(R.id.btnCerrar).setOnClickListener(view -> finish());
    }
}
