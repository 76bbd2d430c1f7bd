/*
 * Tests the answers of a form (content 4) and how they are saved and read back. Each answer widget
 * sits in the row's extra area, and a row's icon turns on once it holds an answer. Saving shows
 * the loader and writes every answer to the database. A new Detalle then shows them again.
 * Unticking every box or leaving only blanks in a text answer empties that answer and turns the
 * icon off.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Detalle;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;
import top.selvizo.apps.modelo.ModContenidoDetalle;
import top.selvizo.apps.objeto.ObjContenidoDetalle;
import top.selvizo.apps.objeto.ObjSesion;

/** The answers of a form (type 19 rows) and their saving. */
public class FormularioTest extends PruebaBase {

    /** The answer widget of a type 19 row. */
    private static View mExtra(HContenidoDetalle fila, int i) {
        // Child i of the extra area is the i-th widget, such as one checkbox or option of the
        // question.
        return ((LinearLayout) fila.itemView.findViewById(R.id.llExtra)).getChildAt(i);
    }

    @Test
    public void contestarGuardarYVolverAAbrir() {
        Detalle detalle = mAbrirDetalle(4);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        ((RadioGroup) mExtra(lstFilas.get(0), 0)).getChildAt(1).performClick();
        Spinner spnLista = (Spinner) mExtra(lstFilas.get(1), 0);
        // The listener is called directly with position 2, as a user's choice would call it.
        spnLista.getOnItemSelectedListener().onItemSelected(spnLista, null, 2, 2);
        EditText txtValor = (EditText) mExtra(lstFilas.get(2), 0);
        txtValor.setText(" Tamales ");
        // The text answer is stored when the field loses focus, trimmed, so " Tamales " is saved
        // as "Tamales".
        txtValor.getOnFocusChangeListener().onFocusChange(txtValor, false);
        // Ticking the first two boxes stores "Café#Té", with the choices joined by '#'.
        mExtra(lstFilas.get(3), 0).performClick();
        mExtra(lstFilas.get(3), 1).performClick();
        ((SeekBar) mExtra(lstFilas.get(4), 0)).setProgress(7);
        ((RatingBar) mExtra(lstFilas.get(5), 0)).setRating(4);
        // The third option of row 6 becomes the answer "Feliz".
        mExtra(lstFilas.get(6), 2).performClick();
        for (HContenidoDetalle fila : lstFilas.subList(0, 7)) {
            assertEquals(R.drawable.formulario_on, mIcono(fila.itemView, R.id.imaObjeto));
        }

        // Saving shows the loader until the write ends, so the database is read only after it
        // hides.
        detalle.findViewById(R.id.btnGuardar).performClick();
        View pbCargando = detalle.findViewById(R.id.pbCargando);
        assertEquals(View.VISIBLE, pbCargando.getVisibility());
        mEsperar(() -> pbCargando.getVisibility() == View.GONE);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // The answers are read back from the database in row order and joined with '|' for one
            // comparison.
            sb.append(ModContenidoDetalle.getInstance().mConsultarContenidoDetalles(1, 4).get(i).getsRespuesta()).append('|');
        }
        assertEquals("Buena|Cada semana|Tamales|Café#Té|7|4|Feliz|", sb.toString());

        // A new Detalle reads the saved answers back into the widgets.
        lstFilas = mFilas(Robolectric.buildActivity(Detalle.class).setup().get());
        assertTrue(((RadioButton) ((RadioGroup) mExtra(lstFilas.get(0), 0)).getChildAt(1)).isChecked());
        assertEquals(2, ((Spinner) mExtra(lstFilas.get(1), 0)).getSelectedItemPosition());
        assertEquals("Tamales", ((EditText) mExtra(lstFilas.get(2), 0)).getText().toString());
        assertEquals("true true false", ((CheckBox) mExtra(lstFilas.get(3), 0)).isChecked() + " "
                + ((CheckBox) mExtra(lstFilas.get(3), 1)).isChecked() + " " + ((CheckBox) mExtra(lstFilas.get(3), 2)).isChecked());
        assertEquals(7, ((SeekBar) mExtra(lstFilas.get(4), 0)).getProgress());
        assertEquals(4, ((RatingBar) mExtra(lstFilas.get(5), 0)).getProgress());
        // The chosen option gets fondo_marco and the others fondo_solo_marco.
        assertEquals(R.drawable.fondo_marco, shadowOf(mExtra(lstFilas.get(6), 2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.fondo_solo_marco, shadowOf(mExtra(lstFilas.get(6), 0).getBackground()).getCreatedFromResId());
        for (HContenidoDetalle fila : lstFilas.subList(0, 7)) {
            assertEquals(R.drawable.formulario_on, mIcono(fila.itemView, R.id.imaObjeto));
        }
    }

    @Test
    public void casillasYTextoVacioApaganElIcono() {
        Detalle detalle = mAbrirDetalle(4);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        HContenidoDetalle fila = lstFilas.get(3);
        mExtra(fila, 0).performClick();
        mExtra(fila, 1).performClick();
        mExtra(fila, 0).performClick();
        // This reads the question from the session's content, the same object the row writes its
        // answer to.
        ObjContenidoDetalle oPregunta = ObjSesion.getInstance().getoContenido().getLstDetalle().get(3);
        assertEquals("Té", oPregunta.getsRespuesta());
        mExtra(fila, 1).performClick();
        assertEquals("", oPregunta.getsRespuesta());
        assertEquals(R.drawable.formulario_off, mIcono(fila.itemView, R.id.imaObjeto));

        fila = lstFilas.get(2);
        EditText txtValor = (EditText) mExtra(fila, 0);
        txtValor.setText("algo");
        txtValor.getOnFocusChangeListener().onFocusChange(txtValor, false);
        // A text of only spaces counts as empty and turns the icon off.
        txtValor.setText("  ");
        txtValor.getOnFocusChangeListener().onFocusChange(txtValor, false);
        assertEquals(R.drawable.formulario_off, mIcono(fila.itemView, R.id.imaObjeto));
    }
}
