package top.selvizo.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.CountDownLatch;

import top.inri.rcces.R;
import top.selvizo.apps.activity.Actualizar;

/**
 * The start: the stub web service, the launcher activity under Robolectric, each activity that
 * the app starts opened as Android would, each screen's visible texts printed. It stops where a
 * screen waits for the user. Run with: mvn test -Dtest=EjecutarApp
 */
public class EjecutarApp extends PruebaBase {

    @Test
    public void mEjecutar() throws Exception {
        // The sync starts once the screen is up, as on a device, so that its progress shows
        CountDownLatch oArranque = new CountDownLatch(1);
        ShadowPausedAsyncTask.overrideExecutor(tarea -> new Thread(() -> {
            try {
                oArranque.await();
            } catch (InterruptedException ignored) {
            }
            tarea.run();
        }).start());
        Activity activity = Robolectric.buildActivity(Actualizar.class).setup().get();
        oArranque.countDown();
        TextView lblMensaje = activity.findViewById(R.id.lblMensaje);
        ProgressBar pbAvance = activity.findViewById(R.id.pbAvance);
        String sAnterior = "";
        while (activity != null) {
            System.out.println("== " + activity.getClass().getSimpleName() + " · " + activity.getTitle());
            Intent intent = null;
            for (int i = 0; intent == null && i < 4000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                String sAvance = "[" + pbAvance.getProgress() + "/30] " + lblMensaje.getText();
                if (activity instanceof Actualizar && !sAvance.equals(sAnterior)) {
                    System.out.println("   " + (sAnterior = sAvance));
                }
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(1);
            }
            for (String sTexto : mTextos(activity.getWindow().getDecorView())) {
                System.out.println("   | " + sTexto);
            }
            activity = intent == null ? null : mAbrir(intent);
        }
        System.out.println("== (the screen waits for the user)");
    }
}
