/*
 * Tests the ads around the contents list: the AdView banner, the tap counter that the profile's
 * limit drives, and the own-ad screen. mTocar taps the first content and names every screen the
 * tap started, so a tap that also opens an ad shows two names. The second test turns ads off, then
 * leaves the own-ad list empty, and checks that taps still only open Detalle.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Principal;
import top.selvizo.apps.activity.Publicidad;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjSesion;

/** The banner, the tap counter with the profile's limit (2) and the own ad screen. */
public class AnuncioTest extends PruebaBase {

    /** Taps the first content and names the screens that the tap opens, newest first. */
    private static String mTocar(Principal principal) {
        shadowOf((ListView) principal.findViewById(R.id.lvContenidos)).performItemClick(0);
        StringBuilder sb = new StringBuilder();
        // This drains every intent the tap started, not just the newest one, so one tap can report
        // an ad screen too.
        for (Intent intent; (intent = shadowOf(principal).getNextStartedActivity()) != null; ) {
            // The regex drops everything up to the last dot, leaving the simple class name, such
            // as "Detalle".
            sb.append(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void bannerContadorYPublicidadPropia() throws Exception {
        Principal principal = mAbrirPrincipal();
        assertTrue(((LinearLayout) principal.findViewById(R.id.llPublicidad)).getChildAt(0) instanceof AdView);
        ObjConfiguracion oConfi = ObjSesion.getInstance().getoConfiguracion();
        // Traced with the limit of 2: tap 1 opens only Detalle, tap 2 also opens the own ad, tap 3
        // leaves the counter at 3, and tap 4 goes to AdMob and resets the counter to 0.
        assertEquals("Detalle", mTocar(principal));
        assertEquals("Detalle Publicidad", mTocar(principal));
        assertTrue(mLog().contains("Entro a mi publicidad."));
        assertEquals("Detalle", mTocar(principal));
        assertEquals(3, oConfi.getiClicPublicidad());
        assertEquals("Detalle", mTocar(principal));
        assertTrue(mLog().contains("Entro a admob publicidad."));
        assertEquals(0, oConfi.getiClicPublicidad());

        // Either of the two own ads may be shown, so the assertion below accepts both name and URL
        // pairs.
        Publicidad publicidad = Robolectric.buildActivity(Publicidad.class).setup().get();
        String sNombre = ((TextView) publicidad.findViewById(R.id.lblNombre)).getText().toString();
        // Tapping the image starts an intent whose data is the ad's URL.
        publicidad.findViewById(R.id.imaPublicidad).performClick();
        String sURL = shadowOf(publicidad).getNextStartedActivity().getDataString();
        assertTrue(sNombre + " " + sURL, (sNombre + " " + sURL).equals("Desayuno completo por $89 https://elroble.mx/desayunos")
                || (sNombre + " " + sURL).equals("2x1 en capuchinos todos los martes https://elroble.mx/promociones"));
        publicidad.findViewById(R.id.btnCerrar).performClick();
        assertTrue(publicidad.isFinishing());
    }

    @Test
    public void sinAnunciosNiPublicidadPropia() throws Exception {
        mAbrirPrincipal();
        ObjConfiguracion oConfi = ObjSesion.getInstance().getoConfiguracion();
        // The flag is set before a new Principal is built, so the new screen adds no banner and
        // never counts taps.
        oConfi.setiPublicidad(0);
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        assertEquals(0, ((LinearLayout) principal.findViewById(R.id.llPublicidad)).getChildCount());
        assertEquals("Detalle", mTocar(principal));
        assertEquals("Detalle", mTocar(principal));
        assertEquals(0, oConfi.getiClicPublicidad());

        oConfi.setiPublicidad(1);
        // With ads on but an empty own-ad list, taps still open only Detalle and the log reports
        // that there is no own ad.
        ObjSesion.getInstance().setLstPublicidades(new ArrayList<>());
        assertEquals("Detalle", mTocar(principal));
        assertEquals("Detalle", mTocar(principal));
        assertTrue(mLog().contains("No hay publicidad propia"));
    }
}
