/*
 * Tests the Principal contents list and the Detalle rows that each content shows. Tests open a
 * content, collect its bound rows through mFilas and compare the visible texts or icons of chosen
 * rows. Other cases cover every row type of contents 2 to 5, a grey title for an inactive content,
 * and rows whose bad data shows an error toast while later rows still bind. The last case checks
 * that rebinding a row drops the texts of its earlier binding.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Detalle;
import top.selvizo.apps.activity.Principal;
import top.selvizo.apps.activity.fragmento.lista.adapter.AContenidoDetalle;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;
import top.selvizo.apps.objeto.ObjContenidoDetalle;
import top.selvizo.apps.objeto.ObjSesion;

public class DetalleTest extends PruebaBase {

    /**
     * Reads the visible texts of one row's view, in layout order.
     */
    private static List<String> mTextos(HContenidoDetalle fila) {
        return PruebaBase.mTextos(fila.itemView);
    }

    @Test
    public void principalListaLosContenidosYDetalleMuestraSusFilas() throws Exception {
        Principal principal = mAbrirPrincipal();
        // The screen title is the profile name, and the list holds the profile's six contents.
        assertEquals("Cafetería El Roble", principal.getTitle());
        ListView lvContenidos = principal.findViewById(R.id.lvContenidos);
        assertEquals(6, lvContenidos.getAdapter().getCount());
        assertEquals("Archivos", lvContenidos.getAdapter().getItem(4));
        shadowOf(lvContenidos).performItemClick(0);
        // mAbrir builds the activity that the tap's intent names, as Android would.
        Detalle detalle = (Detalle) mAbrir(mSiguiente(principal));
        assertEquals("Contacto", detalle.getTitle());

        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        assertEquals(11, lstFilas.size());
        assertEquals(Arrays.asList("Laura Méndez", "Gerente de sucursal", "(55) 1234-5678", "laura.mendez@elroble.mx"), mTextos(lstFilas.get(0)));
        assertEquals(R.drawable.contacto_usuario, mIcono(lstFilas.get(1).itemView, R.id.imaObjeto));
        // The schedule row shows the days and two opening and closing time pairs, the closing
        // times prefixed with " a ".
        assertEquals(Arrays.asList("Lunes a viernes", "9:00 am", " a  6:30 pm", "10:00 am", " a  2:00 pm"), mTextos(lstFilas.get(2)));
        assertEquals("Ubicación", mTextos(lstFilas.get(4)).get(2));
        assertEquals(R.drawable.ic_instagram, mIcono(lstFilas.get(5).itemView, R.id.imaObjeto));
        assertEquals(R.drawable.ic_facebook, mIcono(lstFilas.get(6).itemView, R.id.imaObjeto));
        assertEquals("Ver", mTextos(lstFilas.get(7)).get(2));
        assertEquals(Arrays.asList("Menú Ver menú", "Promociones", "Sin detalle", "Contesta la encuesta"), mTextos(lstFilas.get(10)));
    }

    @Test
    public void cadaTipoMuestraSusPartesSinErrores() {
        List<List<String>> lstTextos = new ArrayList<>();
        String sResumen = "";
        // Rows of contents 2 to 5 all go into one list, so the indexes below count across
        // contents: 0 is the first row of content 2.
        for (int iIdCon = 2; iIdCon <= 5; iIdCon++) {
            for (HContenidoDetalle fila : mFilas(mAbrirDetalle(iIdCon))) {
                lstTextos.add(mTextos(fila));
                // A type 24 row puts a WebView in its extra area.
                if (fila.getItemViewType() == 24) {
                    assertTrue(((LinearLayout) fila.itemView.findViewById(R.id.llExtra)).getChildAt(0) instanceof WebView);
                }
                // Only the last type 27 row's summary is kept.
                if (fila.getItemViewType() == 27) {
                    sResumen = ((TextView) fila.itemView.findViewById(R.id.lblParte2)).getText().toString();
                }
                if (fila.getItemViewType() == 20) {
                    assertNull(fila.itemView.findViewById(R.id.lblParte1).getBackground());
                }
            }
        }
        // The log must not mention HContenidoDetalle at all.
        assertFalse(mLog(), mLog().contains("HContenidoDetalle"));
        // Menú: type 0 shows its five parts, type 10 the number with thousands separators
        assertEquals(5, lstTextos.get(0).size());
        assertEquals("1,234,567.5", lstTextos.get(3).get(0));
        // Promociones: type 23 collapsed to its title
        assertEquals(Arrays.asList("Temporada de pan de muerto"), lstTextos.get(12));
        // Encuesta: a required question has its asterisk; type 27 sums up the related content
        assertEquals("¿Cómo calificarías nuestro servicio? *", lstTextos.get(15).get(0));
        assertEquals("Menú", lstTextos.get(22).get(0));
        // The summary lists related items one per line, as name and price.
        assertTrue(sResumen, sResumen.startsWith("Americano $35\nCapuchino $48\n"));
    }

    @Test
    public void unTituloInactivoSeVeGris() {
        Detalle detalle = mAbrirDetalle(3);
        // The content is marked inactive after the screen opened, and the title row read next has
        // a grey 0xFF888888 background.
        ObjSesion.getInstance().getoContenido().setbActivo(false);
        HContenidoDetalle fila = mFilas(detalle).get(1);
        assertEquals(0xFF888888, ((ColorDrawable) fila.itemView.findViewById(R.id.lblParte1).getBackground()).getColor());
    }

    @Test
    public void unaFilaErroneaMuestraElErrorYLasDemasSiguen() {
        Detalle detalle = mAbrirDetalle(1);
        // Three hand-made rows: a type 19 question with the answer "A#B" and empty parts, a type
        // 22 row with only "1", and a plain type 2 row.
        ArrayList<ObjContenidoDetalle> lst = new ArrayList<>(Arrays.asList(
                mDetalle(19, "Pregunta", "A#B", "", "", "x"), mDetalle(22, "1"), mDetalle(2, "Hola", "Mundo")));
        AContenidoDetalle adapter = new AContenidoDetalle(lst);
        List<String> lstErrores = new ArrayList<>();
        List<String> lstUltima = null;
        for (int i = 0; i < lst.size(); i++) {
            // Each row is created with its own type and bound directly, and the toast is read
            // after each bind.
            HContenidoDetalle fila = adapter.createViewHolder(detalle.findViewById(R.id.rvDetalle), lst.get(i).getiIdTiA());
            adapter.bindViewHolder(fila, i);
            lstErrores.add(mToast());
            lstUltima = mTextos(fila);
        }
        assertTrue(lstErrores.get(0), lstErrores.get(0).startsWith("Error: "));
        // The second error differs from the first, so it comes from the second row, not from a
        // toast left over.
        assertTrue(lstErrores.get(1), lstErrores.get(1).startsWith("Error: ") && !lstErrores.get(1).equals(lstErrores.get(0)));
        assertEquals(Arrays.asList("Hola", "Mundo"), lstUltima);
    }

    @Test
    public void unaFilaReusadaNoMuestraLaAnterior() {
        Detalle detalle = mAbrirDetalle(2);
        HContenidoDetalle fila = mFilas(detalle).get(0);
        assertEquals(5, mTextos(fila).size());
        // Rebinding a five-text row with only a title leaves one text, while llTelefono stays
        // visible.
        fila.bindTitular(mDetalle(0, "Solo el título"));
        assertEquals(Arrays.asList("Solo el título"), mTextos(fila));
        assertEquals(View.VISIBLE, fila.itemView.findViewById(R.id.llTelefono).getVisibility());
    }
}
