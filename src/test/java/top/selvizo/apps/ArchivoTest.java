/*
 * Tests the file rows of a content, from the tap on a row through the download to the viewer
 * intent. A successful tap shows the loader and copies the stub service's file into the cache
 * directory. It then starts an ACTION_VIEW intent for a content URI of that copy, and the loader
 * hides after the intent. A file the service lacks gives a 404 error toast, starts no intent and
 * hides the loader.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Detalle;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;

/** File rows (type 28): HiloAbrirArchivo through Detalle.mAbrir. */
public class ArchivoTest extends PruebaBase {

    @Test
    public void descargaElArchivoYLoAbre() throws Exception {
        Detalle detalle = mAbrirDetalle(5);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        View pbCargando = detalle.findViewById(R.id.pbCargando);
        // Row 2 of content 5 is a file row, and the loader must show at once, before the download
        // ends.
        lstFilas.get(2).itemView.performClick();
        assertEquals(View.VISIBLE, pbCargando.getVisibility());
        Intent intent = mSiguiente(detalle);
        assertEquals(Intent.ACTION_VIEW + " text/plain", intent.getAction() + " " + intent.getType());
        assertEquals("content://top.inri.rcces.archivos/cache/menu.txt", intent.getDataString());
        // The cached copy must match the stub service's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/servidor/archivos/menu.txt")),
                Files.readAllBytes(new File(detalle.getCacheDir(), "menu.txt").toPath()));
        mEsperar(() -> pbCargando.getVisibility() == View.GONE);

        // A file the service doesn't have: the error, no intent
        ShadowToast.reset();
        // A tap on the row's first label also starts the download.
        lstFilas.get(3).itemView.findViewById(R.id.lblParte1).performClick();
        mEsperar(() -> mToast() != null);
        assertTrue(mToast(), mToast().startsWith(detalle.getString(R.string.error) + ": ") && mToast().contains("404"));
        assertNull(shadowOf(detalle).getNextStartedActivity());
        assertEquals(View.GONE, pbCargando.getVisibility());
    }
}
