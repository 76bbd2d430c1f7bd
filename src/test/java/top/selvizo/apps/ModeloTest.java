/*
 * Checks Modelo's text helpers against exact expected outputs: phone and number formatting,
 * conversion of 24-hour times to 12-hour times, and the bold spans put on a title or a word.
 * Modelo is built on the Robolectric application, so no activity is opened.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.apps.modelo.Modelo;

/** The text rules that Modelo adds for the detail rows. */
public class ModeloTest extends PruebaBase {
    private final Modelo modelo = new Modelo(RuntimeEnvironment.getApplication());

    /** "start-end" of each bold span. */
    private static String mNegritas(Spannable sTexto) {
        StringBuilder sb = new StringBuilder();
        // Each StyleSpan must be bold, so a span in any other style fails the test instead of
        // being listed.
        for (StyleSpan span : sTexto.getSpans(0, sTexto.length(), StyleSpan.class)) {
            assertEquals(Typeface.BOLD, span.getStyle());
            sb.append(sTexto.getSpanStart(span)).append('-').append(sTexto.getSpanEnd(span)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void telefonoYNumero() {
        assertEquals("(55) 1234-5678", modelo.mFormatoTelefono("5512345678"));
        // Spaces in the input are ignored, so the spaced form gives the same result.
        assertEquals("(55) 1234-5678", modelo.mFormatoTelefono("55 1234 5678"));
        // Input that does not fit the phone pattern comes back unchanged.
        assertEquals("12345", modelo.mFormatoTelefono("12345"));
        assertEquals("1,234,567.5", modelo.mFormatoNumero("1234567.5"));
        assertEquals("999", modelo.mFormatoNumero("999"));
        assertEquals("-1,000", modelo.mFormatoNumero("-1000"));
    }

    @Test
    public void hora12() {
        // Hour 00 becomes 12 am and 12 stays pm; the hour drops its leading zero, but the minutes
        // keep theirs.
        assertEquals("12:15 am", modelo.mHora12("00:15"));
        assertEquals("9:00 am", modelo.mHora12("09:00"));
        assertEquals("12:00 pm", modelo.mHora12("12:00"));
        assertEquals("1:05 pm", modelo.mHora12("13:05"));
        assertEquals("11:59 pm", modelo.mHora12("23:59"));
    }

    @Test(expected = NumberFormatException.class)
    public void horaIlegibleEsUnError() {
        // A non-numeric hour makes mHora12 throw instead of returning text.
        modelo.mHora12("mediodía:00");
    }

    @Test
    public void negritas() {
        // The second argument is the length of the bold title: 6 bolds "Título", 0 bolds nothing,
        // and 10 on a three-letter text is cut to 0-3.
        assertEquals("0-6", mNegritas(modelo.mDarFormatoArticulo("Título\ntexto", 6)));
        assertEquals("", mNegritas(modelo.mDarFormatoArticulo("texto", 0)));
        assertEquals("0-3", mNegritas(modelo.mDarFormatoArticulo("abc", 10)));
        // "Menús" starts at index 4 and is 5 long, giving 4-9; a word that is absent gives no
        // span.
        assertEquals("4-9", mNegritas(modelo.mDarFormatoNegritas(new SpannableString("Ver Menús hoy"), "Menús")));
        assertEquals("", mNegritas(modelo.mDarFormatoNegritas(new SpannableString("Ver menú"), "Otro")));
        // HTML tags are dropped; trim removes any whitespace the paragraph leaves at the ends.
        assertEquals("Hola mundo", modelo.mDarFormatoContenido("<p>Hola <b>mundo</b></p>").toString().trim());
    }
}
