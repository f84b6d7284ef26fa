/*
 * Stand-in for the Android host: starts the backend stand-in and points the app at it, starts the
 * app the way the launcher does (the manifest's MAIN/LAUNCHER intent) under Robolectric, follows
 * every activity it starts, and writes a PNG of each screen reached to target/screens/. Run it
 * with the README's start command.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.stx.vitualdk.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private static final int QUIET_SECONDS = 5;
    @Rule
    public final BackendRule server = new BackendRule();
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Unlike on a device, each started activity is built afresh from its intent, and the one
        // before it is never paused, stopped or finished.
        while (intent != null) {
            Activity activity = open(intent);
            intent = follow(activity);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofMillis(200));
        capture(activity);
        return activity;
    }

    /** Runs the app's clock until it starts another activity, or stays quiet. */
    private Intent follow(Activity activity) throws Exception {
        // Each step moves the main looper's clock by 100 ms, so QUIET_SECONDS of 5 gives 50 steps:
        // 5 s of app time, not of wall time.
        for (int step = 0; step < QUIET_SECONDS * 10; step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, one with no component, is passed over here, where Android would
            // resolve it to a matching activity.
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                return next;
            }
            idle(Duration.ofMillis(100));
        }
        capture(activity);
        return null;
    }

    /** Runs the app's clock, then lets the stand-in's answers arrive and be handled. */
    private void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        server.awaitQuiet();
    }

    /** Draws the activity's window, then its dialogs and popups on top, as the screen shows them. */
    private void capture(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = field(global, "mViews");
        List<WindowManager.LayoutParams> params = field(global, "mParams");
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            if (view == decor || lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    || !view.isShown() || view.getWidth() == 0 || owner(view.getContext()) != activity) continue;
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The system's dim layer is drawn as black with alpha from dimAmount; for example,
                // 0.6 gives an alpha of 153.
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int x = lp.x, y = lp.y;
            if ((lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || lp.gravity == Gravity.CENTER) {
                x = (bitmap.getWidth() - view.getWidth()) / 2;
            }
            if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL || lp.gravity == Gravity.CENTER) {
                y = (bitmap.getHeight() - view.getHeight()) / 2;
            } else if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = bitmap.getHeight() - view.getHeight() - lp.y;
            }
            canvas.save();
            canvas.translate(x, y);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
