package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valvivio.englishverbconjugator.MainActivity;
import com.valvivio.englishverbconjugator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/**
 * The host's part, as a device would do it: starts the stand-in server and MainActivity under
 * Robolectric, takes the user's steps, waits for the app's background work after each, prints what
 * the screen shows and writes a PNG of the last screen. The tests use the same steps.
 *
 * mvn -q test -Dtest=AppHost -Dsteps='type:et_Word=walk;tap:btn_Conjugate;tap:Present;back'
 * Steps (';' between them): type:ID=TEXT, tap:ID or tap:SHOWN TEXT, drawer:ITEM TITLE, back, up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Runs the steps from the "steps" property in order, printing the screen before the first step
     * and after each one.
     */
    @Test
    public void run() throws Exception {
        MainActivity activity = launch();
        print("start", activity);
        String steps = System.getProperty("steps", "");
        // An empty "steps" splits into one blank entry, which is skipped, so only the start screen
        // is printed.
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(activity, step.trim());
                print(step.trim(), activity);
            }
        }
        // The parent folder must already exist, or FileOutputStream throws before anything is
        // written.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            View root = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so the decor view must already be laid
            // out; setup() and settle() in launch see to that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png);
    }

    /** Starts the stand-in server (once per JVM) and the app on a tall screen. */
    public static MainActivity launch() {
        // The port comes from the stub.port property, and is 18480 when that is unset.
        StubServer.start(Integer.getInteger("stub.port", 18480));
        // Set before the activity is built so it is created with this configuration. The extra
        // height lets lists lay out more rows, which makes more views findable.
        RuntimeEnvironment.setQualifiers("+w411dp-h2400dp");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The verb is the text before the first ':' and the argument is the rest. A step without ':'
     * is all verb with an empty argument, so "type:et_Word=walk" gives "type" and "et_Word=walk".
     */
    public static void step(MainActivity activity, String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
        switch (verb) {
            case "type":
                // A limit of 2 keeps any later '=' inside TEXT, so "a=b=c" types "b=c". TEXT must
                // follow an '='.
                String[] idText = arg.split("=", 2);
                ((EditText) find(activity, idText[0])).setText(idText[1]);
                break;
            case "tap":
                View view = find(activity, arg);
                // A matched label is often inside a clickable row, so the click goes to the
                // nearest ancestor with a listener. With none, the topmost view in the chain gets
                // it.
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "drawer":
                NavigationView nav = activity.findViewById(R.id.nav_view);
                ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                // Every item with this exact title is invoked. An unknown title does nothing.
                for (int i = 0; i < nav.getMenu().size(); i++) {
                    if (nav.getMenu().getItem(i).getTitle().toString().equals(arg)) {
                        nav.getMenu().performIdentifierAction(nav.getMenu().getItem(i).getItemId(), 0);
                    }
                }
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "up":
                activity.onSupportNavigateUp();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Settling here means the next print shows the screen after the step's fetches and posts
        // are done.
        settle();
    }

    /** Takes a step with the HTTP proxy pointed at a closed port, as when the network is down. */
    public static void stepOffline(MainActivity activity, String step) throws IOException {
        // Binding port 0 takes a free port, and closing it leaves a port nothing listens on, so
        // proxied connections are refused.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            step(activity, step);
        } finally {
            // Restored in finally so that later steps go through the network again even if this
            // one throws.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until the app's background tasks and the player have finished. */
    public static void settle() {
        // AsyncTask.execute() hands its tasks to this pool, so its active count and queue show
        // whether fetches are still pending.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long quietSince = System.currentTimeMillis();
        // Gives up after 20 seconds of wall time without any error, even if work is still running.
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            // Moves the main looper's clock on by 50 ms per round so that delayed posts and
            // animations go ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The windows' root views (the activity and its dialogs), top window last. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            roots.add(windows.getRootView(name));
        }
        return roots;
    }

    /** Draws each window once, as the display would; scrolling and drawer animations advance while drawn. */
    private static void drawFrame() {
        for (View root : roots()) {
            // Windows not yet laid out have zero size, which createBitmap would reject.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The visible views of every window, top window last. */
    public static List<View> shown() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    private static void collect(View view, List<View> views) {
        // A hidden or gone view drops its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** A shown view by id name, else by its shown text; the topmost window wins. */
    public static View find(Activity activity, String idOrText) {
        // getIdentifier returns 0 for an unknown id name, and then only the text can match.
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        View found = null;
        for (View view : shown()) {
            // Later matches replace earlier ones, so the last in window and tree order wins.
            if ((id != 0 && view.getId() == id)
                    || (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(idOrText))) {
                found = view;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("nothing shown as " + idOrText);
        }
        return found;
    }

    /** The texts on the screen, in window and view order. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shown()) {
            // Empty text views are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void print(String step, Activity activity) {
        System.out.println("== " + step);
        for (String text : texts()) {
            // Newlines become " | " so that each view prints on one line.
            System.out.println("  " + text.replace("\n", " | "));
        }
        // This is the latest toast so far in the run, which may come from an earlier step.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            // Only the first item of the primary clip is printed.
            System.out.println("  [clipboard] " + clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }
}
