/*
 * Shows the detail rows of the content chosen in the session. onCreate loads the rows from the
 * local table into the content object, and the adapter is built over that same list object. As a
 * result, mGuardar saves and mAjustes redraws whatever that list holds. The save button starts
 * HiloGuardar. mAbrir downloads a file and hands it to a viewer app, posting startActivity to the
 * UI thread so it can run from a background thread.
 */
package top.selvizo.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

import top.selvizo.apps.activity.fragmento.lista.adapter.AContenidoDetalle;
import top.selvizo.apps.modelo.ModContenidoDetalle;
import top.selvizo.apps.modelo.hilo.HiloGuardar;
import top.selvizo.apps.objeto.ObjContenido;

/**
 * Filas de detalle de un contenido
 */
public class Detalle extends Base {
    private ObjContenido oContenido;
    private AContenidoDetalle aDetalle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detalle);
        // The session must already hold a content when this screen starts; Principal sets it on
        // item click.
        oContenido = oSesion.getoContenido();
        setTitle(oContenido.getsNombre());
        oContenido.setLstDetalle(ModContenidoDetalle.getInstance().mConsultarContenidoDetalles(oContenido.getiIdPer(), oContenido.getiId()));
        RecyclerView rvDetalle = findViewById(R.id.rvDetalle);
        rvDetalle.setLayoutManager(new LinearLayoutManager(this));
        aDetalle = new AContenidoDetalle(oContenido.getLstDetalle());
        rvDetalle.setAdapter(aDetalle);
        findViewById(R.id.btnGuardar).setOnClickListener(view -> new HiloGuardar().execute());
        //La primera vez explica que una fila se abre con un toque
        if (oSesion.getoConfiguracion().getiTutorialDetalle() != 1) {
            mMensaje(2, getString(R.string.tutorial_detalle));
            oSesion.getoConfiguracion().setiTutorialDetalle(1);
        }
    }

    @Override
    public void mGuardar() {
        ModContenidoDetalle.getInstance().mGuardar(oContenido.getLstDetalle());
    }

    /**
     * Descarga el archivo en la cache y lo abre con la app que lo muestre
     */
    @Override
    public void mAbrir(String sURL) throws IOException {
        byte[] bytes = oSesion.getModelo().mDescargar(sURL);
        // The cache file is named after the URL's last path segment, so two URLs that end in the
        // same name write to the same file.
        File oArchivo = new File(getCacheDir(), Uri.parse(sURL).getLastPathSegment());
        try (FileOutputStream fos = new FileOutputStream(oArchivo)) {
            fos.write(bytes);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI comes from the FileProvider whose authority is the package name plus
        // ".archivos". The MIME type is guessed from the file extension and is null when the
        // extension is not recognised.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".archivos", oArchivo),
                URLConnection.guessContentTypeFromName(oArchivo.getName()));
        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity is posted to the UI thread because this method may run on a worker thread.
        runOnUiThread(() -> startActivity(intent));
    }

    @Override
    public void mAjustes() {
        // Redraws every row from the shared list after it has been saved or changed.
        aDetalle.notifyDataSetChanged();
    }
}
