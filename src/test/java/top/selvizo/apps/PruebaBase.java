/*
 * Base of every test class here, run under Robolectric. Before each test, mReiniciar nulls the
 * static self-typed instance of the app's singletons, closing any open database helper first, and
 * starts the stub web service on PUERTO. The static helpers let tests drive the app as Android
 * would: mSincronizar runs Actualizar and returns the intent it starts, mAbrir builds the activity
 * that intent names, and mEsperar pumps the main looper while background work finishes. The
 * remaining helpers read view texts, the rows of a Detalle, table counts, drawables and the stored
 * log.
 */
package top.selvizo.apps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.ServidorWS;
import top.inri.rcces.R;
import top.selvizo.apps.activity.Actualizar;
import top.selvizo.apps.activity.Detalle;
import top.selvizo.apps.activity.fragmento.lista.adapter.holder.HContenidoDetalle;
import top.selvizo.apps.activity.Principal;
import top.selvizo.apps.modelo.*;
import top.selvizo.apps.objeto.ObjAnuncio;
import top.selvizo.apps.objeto.ObjConfiguracion;
import top.selvizo.apps.objeto.ObjContenidoDetalle;
import top.selvizo.apps.objeto.ObjLenguaje;
import top.selvizo.apps.objeto.ObjSesion;

/**
 * Base of the tests: a fresh app (singletons cleared), the stub web service running, and the
 * host's part of Android (waiting for tasks, opening started activities, reading screens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaBase {
    /**
     * The local URLs in the tests use this same port.
     */
    public static final int PUERTO = 18765;

    @Before
    public void mReiniciar() throws Exception {
        // Only these classes are reset; a singleton left off this list keeps its instance, and its
        // state, from test to test.
        Class<?>[] lstClases = {ObjSesion.class, ObjConfiguracion.class, ObjLenguaje.class, ObjAnuncio.class,
                ModBaseDatos.class, ModPerfil.class, ModPerfilConfiguracion.class, ModPerfilRedSocial.class,
                ModRedSocial.class, ModPerfilPublicacion.class, ModContenido.class, ModContenidoDetalle.class,
                ModPublicidad.class, ModMarco.class, ModDecoracion.class, ModPerfilPedido.class,
                ModPerfilFormaPago.class, ModUsuarioCliente.class};
        for (Class<?> clase : lstClases) {
            for (Field f : clase.getDeclaredFields()) {
                // Only static fields whose type is the class itself are touched, that is the
                // singleton instance; other statics keep their values.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == clase) {
                    f.setAccessible(true);
                    // A singleton that is a database helper is closed before its reference is
                    // dropped, so the open database does not outlive the test.
                    if (f.get(null) instanceof SQLiteOpenHelper) {
                        ((SQLiteOpenHelper) f.get(null)).close();
                    }
                    f.set(null, null);
                }
            }
        }
        // The login and sync calls in the tests go to this service.
        ServidorWS.mIniciar(PUERTO);
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void mEsperar(BooleanSupplier condicion) {
        // 1500 rounds with a 10 ms sleep allow about 15 seconds, plus the time idle takes, before
        // the test fails.
        for (int i = 0; i < 1500; i++) {
            // Runs queued main-thread work first, so callbacks posted by background tasks have run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Waits for the next activity that this one starts. */
    public static Intent mSiguiente(Activity activity) {
        // The one-element array lets the lambda keep what it found, since getNextStartedActivity
        // removes the intent it returns.
        Intent[] intent = new Intent[1];
        mEsperar(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Opens the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity mAbrir(Intent intent) throws ClassNotFoundException {
        // The intent is passed on so the activity sees its extras.
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> mTextos(View view) {
        List<String> lst = new ArrayList<>();
        // A view that is not visible is skipped along with all of its descendants.
        if (view.getVisibility() != View.VISIBLE) {
            return lst;
        }
        if (view instanceof TextView) {
            TextView lbl = (TextView) view;
            // Empty text falls back to the hint, so an empty field lists its hint; when there is
            // neither, nothing is added.
            CharSequence sTexto = lbl.getText().length() > 0 ? lbl.getText() : lbl.getHint();
            if (sTexto != null) {
                lst.add(sTexto.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                lst.addAll(mTextos(grupo.getChildAt(i)));
            }
        }
        return lst;
    }

    public static String mToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the app (Actualizar and its sync) and returns the intent of the screen it opens. */
    public static Intent mSincronizar() {
        return mSiguiente(Robolectric.buildActivity(Actualizar.class).setup().get());
    }

    /** A logged-in customer: the sync opens Principal. */
    public static Principal mAbrirPrincipal() throws ClassNotFoundException {
        // Setting iLogeado to 0 before the sync makes it open Principal instead of Login.
        ObjConfiguracion.getInstance(RuntimeEnvironment.getApplication()).setiLogeado(0);
        return (Principal) mAbrir(mSincronizar());
    }

    /** Rows of the local table. */
    public static long mCuenta(String sTabla) {
        return DatabaseUtils.queryNumEntries(ModBaseDatos.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase(), sTabla);
    }

    /** Detalle of profile 1's content iIdCon, opened as Principal opens it. */
    public static Detalle mAbrirDetalle(int iIdCon) {
        // The sync runs only when no activity is held in the session, so the contents are loaded
        // before mConsultar reads them.
        if (ObjSesion.getInstance().getoActivity() == null) {
            mSincronizar();
        }
        // Detalle takes its content from the session, not from an intent.
        ObjSesion.getInstance().setoContenido(ModContenido.getInstance().mConsultar(1, iIdCon));
        return Robolectric.buildActivity(Detalle.class).setup().get();
    }

    /** Each row of a Detalle, made and bound as its RecyclerView does. */
    @SuppressWarnings("unchecked")
    public static List<HContenidoDetalle> mFilas(Detalle detalle) {
        RecyclerView rvDetalle = detalle.findViewById(R.id.rvDetalle);
        RecyclerView.Adapter<HContenidoDetalle> adapter = rvDetalle.getAdapter();
        List<HContenidoDetalle> lst = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder, with no reuse, so every row stays readable at the
            // same time.
            HContenidoDetalle holder = adapter.createViewHolder(rvDetalle, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            lst.add(holder);
        }
        return lst;
    }

    public static ObjContenidoDetalle mDetalle(int iIdTiA, String... sPartes) {
        ObjContenidoDetalle o = new ObjContenidoDetalle();
        o.setiIdTiA(iIdTiA);
        // copyOf pads to five with null, so parts that are not given are null, not empty.
        String[] s = Arrays.copyOf(sPartes, 5);
        o.setsParte1(s[0]);
        o.setsParte2(s[1]);
        o.setsParte3(s[2]);
        o.setsParte4(s[3]);
        o.setsParte5(s[4]);
        return o;
    }

    /** The drawable resource an ImageView shows. */
    public static int mIcono(View view, int iId) {
        // Gives the resource id only for a drawable created from a resource.
        return shadowOf(((ImageView) view.findViewById(iId)).getDrawable()).getCreatedFromResId();
    }

    /** The stored log, as ObjConfiguracion writes it. */
    public static String mLog() {
        Context context = RuntimeEnvironment.getApplication();
        // The log is read from the preferences named after app_name, key "log", and is empty when
        // nothing is stored.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getString("log", "");
    }
}
