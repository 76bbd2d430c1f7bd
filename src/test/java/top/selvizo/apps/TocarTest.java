/*
 * Opens Detalle screens for seeded contents with mAbrirDetalle, builds every row with mFilas, and
 * taps rows or their parts through mTocar. mTocar returns the activity the tap started, if any.
 * Intents show the dial, mail, web and app actions; dialogs shown under the tag "Ver" cover images
 * and related content; and the visibility of views and the drawable shown reveal the toggles. Taps
 * act only once the detail tutorial has been shown, which the first opening does. The audio test
 * uses Robolectric's media-player shadow with a registered clip and emulated errors for invalid
 * states.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Detalle;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;
import top.selvizo.apps.objeto.ObjSesion;

/** Taps on the detail rows: each type's action. */
public class TocarTest extends PruebaBase {

    /**
     * iId 0 taps the whole row, and any other id taps that child; the result is null when no
     * activity was started.
     */
    private static Intent mTocar(Detalle detalle, HContenidoDetalle fila, int iId) {
        (iId == 0 ? fila.itemView : fila.itemView.findViewById(iId)).performClick();
        // Lets posted work run so the started activity or the dialog is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(detalle).getNextStartedActivity();
    }

    private static AlertDialog mDialogo(Detalle detalle) {
        // The cast to AlertDialog holds only when the fragment tagged "Ver" shows one.
        return (AlertDialog) ((DialogFragment) detalle.getSupportFragmentManager().findFragmentByTag("Ver")).getDialog();
    }

    private static int mVisible(HContenidoDetalle fila, int iId) {
        return fila.itemView.findViewById(iId).getVisibility();
    }

    @Test
    public void tocarElTelefonoMarca() {
        Detalle detalle = mAbrirDetalle(1);
        // The first opening shows the tutorial toast and sets iTutorialDetalle to 1.
        assertEquals(detalle.getString(R.string.tutorial_detalle), mToast());
        assertEquals(1, ObjSesion.getInstance().getoConfiguracion().getiTutorialDetalle());
        Intent intent = mTocar(detalle, mFilas(detalle).get(0), R.id.lblParte3);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // ACTION_DIAL only fills in the dialer, and the tel: data holds the number.
        assertEquals("tel:5512345678", intent.getDataString());
    }

    @Test
    public void antesDeLaAyudaLosToquesNoHacenNada() {
        Detalle detalle = mAbrirDetalle(1);
        // Resetting the flag to 0 makes the rows inert: neither the row nor part 4 starts
        // anything.
        ObjSesion.getInstance().getoConfiguracion().setiTutorialDetalle(0);
        HContenidoDetalle fila = mFilas(detalle).get(0);
        assertNull(mTocar(detalle, fila, 0));
        assertNull(mTocar(detalle, fila, R.id.lblParte4));
    }

    @Test
    public void cadaTipoAbreLoSuyo() {
        Detalle detalle = mAbrirDetalle(1);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        Intent intent = mTocar(detalle, lstFilas.get(0), R.id.lblParte4);
        // Part 4 of the same first row sends mail.
        assertEquals(Intent.ACTION_SENDTO + " mailto:laura.mendez@elroble.mx", intent.getAction() + " " + intent.getDataString());
        // Row 1 tapped as a whole dials, row 4's image opens a map URL, row 5's part 4 opens a
        // profile URL, and row 7 as a whole opens a web link.
        assertEquals("tel:5598765432", mTocar(detalle, lstFilas.get(1), 0).getDataString());
        assertEquals("https://maps.google.com/?q=19.3497,-99.1617", mTocar(detalle, lstFilas.get(4), R.id.imaObjeto).getDataString());
        assertEquals("https://instagram.com/elroble", mTocar(detalle, lstFilas.get(5), R.id.lblParte4).getDataString());
        intent = mTocar(detalle, lstFilas.get(7), 0);
        assertEquals(Intent.ACTION_VIEW + " https://pedidos.ejemplo.com/elroble", intent.getAction() + " " + intent.getDataString());

        // With the app of part 3 installed, its launcher opens instead
        ComponentName oApp = new ComponentName("com.ejemplo.pedidos", "com.ejemplo.pedidos.Inicio");
        // An activity with a MAIN/LAUNCHER filter makes the package manager report the app as
        // installed, so the tap on part 4 starts its launcher component instead of the URL.
        shadowOf(detalle.getPackageManager()).addActivityIfNotPresent(oApp);
        IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
        filtro.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(detalle.getPackageManager()).addIntentFilterForActivity(oApp, filtro);
        assertEquals(oApp, mTocar(detalle, lstFilas.get(7), R.id.lblParte4).getComponent());

        // A contact without phone mails
        HContenidoDetalle fila = lstFilas.get(0);
        // bindTitular rebinds an existing holder with made-up data; with part 3 empty, a tap on
        // the row falls back to the mail in part 4, and type 9 opens the URL in part 4.
        fila.bindTitular(mDetalle(1, "Ana", "", "", "ana@correo.mx"));
        assertEquals("mailto:ana@correo.mx", mTocar(detalle, fila, 0).getDataString());
        fila.bindTitular(mDetalle(9, "Carta", "", "", "https://x.mx/carta.pdf"));
        assertEquals("https://x.mx/carta.pdf", mTocar(detalle, fila, 0).getDataString());
    }

    @Test
    public void imagenYRelacionadosAbrenDialogos() {
        Detalle detalle = mAbrirDetalle(1);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        HContenidoDetalle fila = lstFilas.get(0);
        fila.bindTitular(mDetalle(4, "Chilaquiles", "", "", "http://localhost:18765/archivos/imagen.png"));
        // An image row of type 4 asks before opening, so the tap itself starts no activity.
        assertNull(mTocar(detalle, fila, R.id.imaObjeto));
        AlertDialog dialogo = mDialogo(detalle);
        assertEquals(detalle.getString(R.string.ver_imagen_pregunta), ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog without opening anything; the next tap asks again,
        // and the positive button opens the image URL.
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogo.isShowing());
        assertNull(mTocar(detalle, fila, R.id.imaObjeto));
        mDialogo(detalle).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:18765/archivos/imagen.png", shadowOf(detalle).getNextStartedActivity().getDataString());

        // Type 22: part 1 opens "Menú" with its rows, part 3 "Sin detalle" with the no-detail text
        mTocar(detalle, lstFilas.get(10), R.id.lblParte1);
        dialogo = mDialogo(detalle);
        assertEquals("Menú", shadowOf(dialogo).getTitle().toString());
        // The related-content dialog's view is a RecyclerView that lists 10 rows for this content.
        assertEquals(10, ((RecyclerView) shadowOf(dialogo).getView()).getAdapter().getItemCount());
        dialogo.dismiss();
        mTocar(detalle, lstFilas.get(10), R.id.lblParte3);
        assertEquals(detalle.getString(R.string.no_hay_detalle), ((TextView) mDialogo(detalle).findViewById(android.R.id.message)).getText().toString());
        // An empty part 1 leaves part 2 its own content
        mDialogo(detalle).dismiss();
        // With part 1 empty, part 2's "1#2" still opens the "Menú" dialog.
        fila.bindTitular(mDetalle(22, "", "1#2"));
        mTocar(detalle, fila, R.id.lblParte2);
        assertEquals("Menú", shadowOf(mDialogo(detalle)).getTitle().toString());
    }

    @Test
    public void formularioArticuloRelacionYAudioSeAlternan() {
        Detalle detalle = mAbrirDetalle(4);
        List<HContenidoDetalle> lstFilas = mFilas(detalle);
        HContenidoDetalle f19 = lstFilas.get(0);
        // On this row, part 1 shows llExtra and hides lblVer, the image reverses both, and lblVer
        // shows llExtra again.
        mTocar(detalle, f19, R.id.lblParte1);
        assertEquals(View.VISIBLE + " " + View.GONE, mVisible(f19, R.id.llExtra) + " " + mVisible(f19, R.id.lblVer));
        mTocar(detalle, f19, R.id.imaObjeto);
        assertEquals(View.GONE + " " + View.VISIBLE, mVisible(f19, R.id.llExtra) + " " + mVisible(f19, R.id.lblVer));
        mTocar(detalle, f19, R.id.lblVer);
        assertEquals(View.VISIBLE, mVisible(f19, R.id.llExtra));

        HContenidoDetalle f27 = lstFilas.get(7);
        // Part 1 toggles part 2, and the image toggles between the on and off form icons.
        mTocar(detalle, f27, R.id.lblParte1);
        assertEquals(View.VISIBLE, mVisible(f27, R.id.lblParte2));
        mTocar(detalle, f27, R.id.lblParte1);
        assertEquals(View.GONE, mVisible(f27, R.id.lblParte2));
        mTocar(detalle, f27, R.id.imaObjeto);
        assertEquals(R.drawable.formulario_on, mIcono(f27.itemView, R.id.imaObjeto));
        mTocar(detalle, f27, R.id.imaObjeto);
        assertEquals(R.drawable.formulario_off, mIcono(f27.itemView, R.id.imaObjeto));

        // The row comes from another Detalle, but mTocar uses its detalle argument only to read
        // started activities, so the toggle is still seen on the row.
        HContenidoDetalle f23 = mFilas(mAbrirDetalle(3)).get(2);
        mTocar(detalle, f23, 0);
        assertEquals(View.VISIBLE + " " + View.GONE, mVisible(f23, R.id.lblParte3) + " " + mVisible(f23, R.id.lblVer));
        mTocar(detalle, f23, R.id.lblParte1);
        assertEquals(View.GONE + " " + View.VISIBLE, mVisible(f23, R.id.lblParte3) + " " + mVisible(f23, R.id.lblVer));

        String sAudio = "http://localhost:18765/archivos/audio.mp3";
        // The clip lasts 60000 ms and takes 1000 ms to prepare, so idling 2 s lets preparation
        // finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sAudio), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        // Calls that a real player refuses throw, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        HContenidoDetalle f7 = mFilas(mAbrirDetalle(5)).get(0);
        // The holder's private player is read by reflection so its state can be checked.
        MediaPlayer mpAudio = ReflectionHelpers.getField(f7, "mpAudio");
        // A second tap while it prepares is ignored
        mTocar(detalle, f7, R.id.imaObjeto);
        mTocar(detalle, f7, R.id.imaObjeto);
        // The icon turns to stop on the first tap, while the clip is still preparing.
        assertEquals(R.drawable.stop, mIcono(f7.itemView, R.id.imaObjeto));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(mpAudio.isPlaying());
        // A tap while it plays stops it, puts the audio icon back and shows the stop toast.
        mTocar(detalle, f7, R.id.imaObjeto);
        assertEquals(R.drawable.archivo_audio, mIcono(f7.itemView, R.id.imaObjeto));
        assertEquals("Reproducción detenida", mToast());
        // Rebinding the row while it plays releases the old player
        mTocar(detalle, f7, R.id.imaObjeto);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f7.bindTitular(mDetalle(7, "Otro", "", "", sAudio));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mpAudio).getState());
        // A clip that has ended can be played again
        mpAudio = ReflectionHelpers.getField(f7, "mpAudio");
        mTocar(detalle, f7, R.id.imaObjeto);
        // 62 s covers the 1 s preparation and the 60 s clip, so playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        mTocar(detalle, f7, R.id.imaObjeto);
        // A tap after completion prepares the clip again, so a finished clip starts over.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(mpAudio).getState());
    }
}
