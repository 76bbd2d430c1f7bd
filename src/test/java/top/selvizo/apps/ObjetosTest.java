/*
 * Exercises the data classes and the two singletons ObjConfiguracion and ObjLenguaje, which read
 * resources and preferences from the application context. The log test fills the log past its
 * limit and then checks the order and the grouping by class and method, using a recursive count of
 * the nodes. The other tests cover the search history, the font-size steps, the session flag, the
 * date strings, the text formats and resource arrays of ObjLenguaje, and the rules of ObjPerfil,
 * ObjPerfilPedido, ObjPerfilNotificacion and ObjContenidoDetalle.
 */
package top.selvizo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.inri.rcces.R;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjContenidoDetalle;
import top.selvizo.apps.objeto.ObjLenguaje;
import top.selvizo.apps.objeto.ObjLog;
import top.selvizo.apps.objeto.ObjPerfil;
import top.selvizo.apps.objeto.ObjPerfilNotificacion;
import top.selvizo.apps.objeto.ObjPerfilPedido;
import top.selvizo.apps.objeto.ObjPerfilRedSocial;
import top.selvizo.apps.objeto.ObjRedSocial;

/** The rules of the first commit's data classes, with the resources they read. */
public class ObjetosTest extends PruebaBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ObjConfiguracion oConfi = ObjConfiguracion.getInstance(context);
    private final ObjLenguaje oLenguaje = ObjLenguaje.getInstance(context);

    /**
     * Type and content are fixed, so entries differ only in class, method and description.
     */
    private static ObjLog mLog(String sClase, String sMetodo, String sDescripcion) {
        ObjLog oLog = new ObjLog();
        oLog.setiTipo(2);
        oLog.setsClase(sClase);
        oLog.setsMetodo(sMetodo);
        oLog.setsDescripcion(sDescripcion);
        oLog.setsContenido("c");
        return oLog;
    }

    /**
     * Counts a log node and all of its descendants, one for each node, so a head with 49
     * descendants counts 50.
     */
    private static int mTotal(ObjLog oLog) {
        int i = 1;
        for (ObjLog oHijo : oLog.getLstDetalle()) {
            i += mTotal(oHijo);
        }
        return i;
    }

    @Test
    public void elLogGuardaCincuentaYAgrupaPorClaseYMetodo() {
        // 55 entries share one class and method, which is more than the log keeps.
        for (int i = 0; i < 55; i++) {
            oConfi.mAgregarLog(mLog("Viejo", "m", "d" + i));
        }
        // They all fall into one group, and that group holds 50 entries, so 5 were dropped.
        assertEquals(50, mTotal(oConfi.getLstLog().get(0)));
        oConfi.mAgregarLog(mLog("A", "uno", "1"));
        oConfi.mAgregarLog(mLog("A", "dos", "2"));
        oConfi.mAgregarLog(mLog("A", "uno", "3"));
        oConfi.mAgregarLog(mLog("B", "uno", "4"));
        // The three-argument form logs C with type 1, and the two-argument form logs D with type
        // 0, as the asserts below show.
        oConfi.mAgregarLog("C", "valor", "contenido");
        oConfi.mAgregarLog("D", "valor");
        List<ObjLog> lst = oConfi.getLstLog();
        // Newest first: D, C, B, then A with "uno" (3) as parent
        assertEquals("D C B A Viejo", lst.get(0).getsClase() + " " + lst.get(1).getsClase() + " " + lst.get(2).getsClase()
                + " " + lst.get(3).getsClase() + " " + lst.get(4).getsClase());
        assertEquals(1, lst.get(1).getiTipo());
        assertEquals(0, lst.get(0).getiTipo());
        // The empty method of the two short forms keeps its place
        assertEquals("|valor", lst.get(0).getsMetodo() + "|" + lst.get(0).getsDescripcion());
        ObjLog oA = lst.get(3);
        // The newest A entry with "uno", description 3, heads the A group, and the earlier A
        // entries become its children, newest first.
        assertEquals("3", oA.getsDescripcion());
        // The parent's own method is not compared: "uno" (1) becomes a second child
        assertEquals("dos uno", oA.getLstDetalle().get(0).getsMetodo() + " " + oA.getLstDetalle().get(1).getsMetodo());
        // 50 are kept in all: D, C and B take one each and the A group three, which leaves 44 for
        // Viejo.
        assertEquals(44, mTotal(lst.get(4)));
        // The other 43 Viejo entries sit under a single direct child.
        assertEquals(1, lst.get(4).getLstDetalle().size());
    }

    @Test
    public void busquedasLetrasYSesion() {
        // Items are split on '|' and the empty ones are dropped.
        oConfi.setsBusquedas("café|té||pan");
        assertEquals(Arrays.asList("café", "té", "pan"), oConfi.mLstBusquedas());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            sb.append(i).append('|');
        }
        oConfi.setsBusquedas(sb.toString());
        // 60 items are stored but 50 are returned; which 50 is not checked.
        assertEquals(50, oConfi.mLstBusquedas().size());
        // Defaults, in the getter order E, T, D, C, M.
        assertEquals("19 16 14 12 9", oConfi.getiLetraE() + " " + oConfi.getiLetraT() + " " + oConfi.getiLetraD() + " " + oConfi.getiLetraC() + " " + oConfi.getiLetraM());
        oConfi.setiLetra(20);
        // With a base of 20, D equals the base and the others step by 4: E +8, T +4, C -4, M -8.
        assertEquals("28 24 20 16 12", oConfi.getiLetraE() + " " + oConfi.getiLetraT() + " " + oConfi.getiLetraD() + " " + oConfi.getiLetraC() + " " + oConfi.getiLetraM());
        // The getter with a context and the plain getter disagree until setiSesion(0) sets both to
        // 0.
        assertEquals(1, oConfi.getiSesion(context));
        assertEquals(0, oConfi.getiSesion());
        oConfi.setiSesion(0);
        assertEquals(0, oConfi.getiSesion(context));
        // Defaults of a fresh configuration.
        assertEquals("Usuario X", oConfi.getsUsuUsuario());
        assertEquals("20201101", oConfi.getsFechaActualizado());
    }

    @Test
    public void fechas() {
        String sFecha = oConfi.mFecha();
        // mFecha has the yyyy-MM-dd shape, mFechaActual has the same digits without dashes, and
        // mFechaConHora adds a time whose parts may have one or two digits.
        assertTrue(sFecha, sFecha.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(sFecha.replace("-", ""), oConfi.mFechaActual());
        assertTrue(oConfi.mFechaConHora().matches(sFecha + " \\d{1,2}:\\d{1,2}:\\d{1,2}"));
    }

    @Test
    public void formatosYArreglosDelLenguaje() {
        assertEquals("a b", oLenguaje.getsFormatoEspacio("a", "b"));
        assertEquals("Total: 3", oLenguaje.getsFormatoDosPuntos("Total", 3));
        assertEquals("3 / 10", oLenguaje.getsFormato(3, 10));
        // The discount format puts a minus before the value and a percent sign after it.
        assertEquals("-15%", oLenguaje.getsFormatoDecuento(15));
        assertEquals("- 5", oLenguaje.getsFormatoMenos("5"));
        assertEquals("+ 5", oLenguaje.getsFormatoMas("5"));
        assertEquals("Pagar $10", oLenguaje.getsFormatoPagar("$10"));
        assertEquals("¿Sí? *", oLenguaje.getsFormatoAsterisco("¿Sí?"));
        // These ids and the author and privilege arrays come from resources.
        assertEquals(1, oLenguaje.getiIdContenido());
        assertEquals(1, oLenguaje.getiIdApp());
        assertEquals(context.getString(R.string.app_name), oLenguaje.getsAppName());
        assertEquals("Carlos Pérez", oLenguaje.getsAppAutor(1));
        assertEquals("2", oLenguaje.getsIdAutor(1));
        assertEquals("Administrador", oLenguaje.getsPrivilegio(0));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void unAutorFueraDelArregloEsUnError() {
        // Index 2 lies past the author array and throws rather than giving a default.
        oLenguaje.getsAppAutor(2);
    }

    @Test
    public void perfilPedidoYNotificacion() throws Exception {
        ObjPerfil oPerfil = new ObjPerfil();
        ObjPerfilRedSocial oRed = new ObjPerfilRedSocial();
        ObjRedSocial oRedSocial = new ObjRedSocial();
        oRedSocial.setiId(3);
        oRed.setoRedSocial(oRedSocial);
        oRed.setsURL("https://youtube.com/x");
        oPerfil.setLstRedes(new ArrayList<>(Arrays.asList(oRed)));
        // mURL looks up by social-network id; an id that is not in the list gives an object with
        // an empty URL, not null.
        assertEquals("https://youtube.com/x", oPerfil.mURL(3).getsURL());
        assertEquals("", oPerfil.mURL(1).getsURL());

        // Pairs of category id and the value mCategoria gives: 0, 1, 2, 3, 5 and 11 map to
        // themselves, and the other ids fold into 1, 2, 3 or 5.
        int[][] lstCategorias = {{0, 0}, {1, 1}, {2, 2}, {3, 3}, {4, 3}, {5, 5}, {6, 5}, {7, 3}, {8, 1}, {9, 2}, {10, 1}, {11, 11}};
        for (int[] par : lstCategorias) {
            oPerfil.setiIdCat(par[0]);
            assertEquals("categoria " + par[0], par[1], oPerfil.mCategoria());
        }

        // The expected image for each status from 0 to 14.
        int[] lstImagenes = {R.drawable.pedido_pendiente, R.drawable.pedido_pendiente, R.drawable.pedido_en_proceso,
                R.drawable.pedido_en_proceso, R.drawable.pedido_surtido, R.drawable.pedido_incompleto, R.drawable.pedido_incompleto,
                R.drawable.pedido_cancelado, R.drawable.pedido_cancelado, R.drawable.pedido_cancelado, R.drawable.pedido_con_devolucion,
                R.drawable.pedido_con_devolucion, R.drawable.pedido_surtido, R.drawable.pedido_pendiente, R.drawable.pedido_surtido};
        ObjPerfilPedido oPedido = new ObjPerfilPedido();
        // Starts at -1 because a negative status also gets the pending image.
        for (int i = -1; i < lstImagenes.length; i++) {
            oPedido.setiEstatus(i);
            assertEquals("estatus " + i, i < 0 ? R.drawable.pedido_pendiente : lstImagenes[i], oPedido.getResImagen());
        }

        ObjPerfilNotificacion oNotificacion = new ObjPerfilNotificacion();
        oNotificacion.setiId(5);
        oNotificacion.setsDescripcion("Pedido listo");
        // mJson writes the fields in a fixed order with ", " between them, and writes unset
        // strings as "".
        assertEquals("{\"iId\":5, \"iIdPer\":0, \"iIdPeC\":0, \"iIdTiN\":0, \"iEstatus\":0, \"sNombre\":\"\", \"sDescripcion\":\"Pedido listo\", \"sActualizado\":\"\"}",
                oNotificacion.mJson());
        oNotificacion.setsNombre("Ana \"la\" \\");
        oNotificacion.setsDescripcion("Pedido\nlisto");
        // Quotes, the backslash and the newline are escaped, so JSONObject reads them back
        // unchanged.
        JSONObject oJson = new JSONObject(oNotificacion.mJson());
        assertEquals("Ana \"la\" \\|Pedido\nlisto", oJson.getString("sNombre") + "|" + oJson.getString("sDescripcion"));
    }

    @Test
    public void respuestasDeCasillas() {
        ObjContenidoDetalle oDetalle = new ObjContenidoDetalle();
        // mAgregarRespuesta returns the new text without storing it, so each result is set back.
        oDetalle.setsRespuesta(oDetalle.mAgregarRespuesta("A"));
        oDetalle.setsRespuesta(oDetalle.mAgregarRespuesta("B"));
        assertEquals("A#B", oDetalle.getsRespuesta());
        // Adding an answer that is already there changes nothing, and "Ab" counts as distinct from
        // "A", so whole items are compared, not prefixes.
        assertEquals("A#B", oDetalle.mAgregarRespuesta("A"));
        assertEquals("A#B#Ab", oDetalle.mAgregarRespuesta("Ab"));
        // Removing an absent answer changes nothing, and removing the last answer gives "".
        assertEquals("A#B", oDetalle.mQuitarRespuesta("C"));
        assertEquals("A#B", oDetalle.getsRespuesta());
        oDetalle.setsRespuesta(oDetalle.mQuitarRespuesta("A"));
        assertEquals("B", oDetalle.getsRespuesta());
        assertEquals("", oDetalle.mQuitarRespuesta("B"));
    }
}
