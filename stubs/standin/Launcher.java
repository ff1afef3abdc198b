// Start command of the app (README): runs its launcher activity, ARCoreActivity, in its host,
// Robolectric, on a phone-sized screen, and carries out the steps given as arguments as a user
// would. After each step it idles the main looper for a second and prints every new state of the
// screen (texts, buttons, PlaneDrawView's labels, dialogs), the files written and the activities
// started. Steps: allow, refuse (the consent); anchor, undo, clear, capture, settings, thumbnail
// (ARCoreActivity's buttons); in, cm (the unit, in the settings); back; move DX [DY DZ] (metres),
// turn YAW [PITCH] (degrees) (the phone, see Room); wait SECONDS; or the id of a view to click.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.measure.activity.ARCoreActivity;
import com.meizu.measure.activity.SettingActivity;
import com.meizu.measure.view.PlaneDrawView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class Launcher {
    private static final Map<String, String> BUTTONS = Map.of("anchor", "iv_ar_anchor", "undo", "iv_ar_return",
            "clear", "iv_ar_delete", "capture", "iv_ar_capture", "settings", "iv_ar_setting", "thumbnail", "iv_display");
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Set<File> files = new HashSet<>();
    private String shown = "";

    public static void main(String[] args) {
        System.setProperty("launcher.steps", String.join(" ", args));
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The app's threads run on (only its own onDestroy ends the process).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("launcher.steps", "").split("[\\s;]+")));
        steps.remove("");
        // Granted as at install, so that capture saves its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println("launch ARCoreActivity");
        screens.push(Robolectric.buildActivity(ARCoreActivity.class).setup());
        settle(1);
        while (!steps.isEmpty() && !screens.isEmpty()) {
            String step = steps.remove(0);
            List<Double> n = new ArrayList<>();
            while (!steps.isEmpty() && steps.get(0).matches("-?[\\d.]+")) n.add(Double.valueOf(steps.remove(0)));
            System.out.println("> " + step + (n.isEmpty() ? "" : " " + n));
            Activity top = screens.peek().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (step.equals("allow") || step.equals("refuse")) {
                if (dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.button1) != null) {
                    // An alert dialog's positive and negative buttons
                    dialog.findViewById(step.equals("allow") ? android.R.id.button1 : android.R.id.button2).performClick();
                } else {
                    System.out.println("  (no dialog asks)");
                }
            } else if (step.equals("in") || step.equals("cm")) {
                click(top, "ll_set_unit");
                click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "ll_unit_" + step);
            } else if (step.equals("back")) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.equals("move")) {
                Room.moveDevice(n.get(0), n.size() > 1 ? n.get(1) : 0, n.size() > 2 ? n.get(2) : 0);
            } else if (step.equals("turn")) {
                Room.turnDevice(n.get(0), n.size() > 1 ? n.get(1) : 0);
            } else if (!step.equals("wait")) {
                String id = BUTTONS.getOrDefault(step, step);
                click(dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), id) != null
                        ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), id);
            }
            settle(n.isEmpty() || !step.equals("wait") ? 1 : n.get(0));
        }
    }

    /** Idles the main looper for the given seconds, printing what changes. */
    private void settle(double seconds) throws InterruptedException {
        shown = "";
        for (long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end && !screens.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            follow();
            if (screens.isEmpty()) return;
            Activity top = screens.peek().get();
            StringBuilder s = new StringBuilder(top.getClass().getSimpleName() + ":");
            describe(top.getWindow().getDecorView(), s);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) describe(d.getWindow().getDecorView(), s.append(" | dialog ").append(d.getClass().getSimpleName()).append(':'));
            }
            if (!s.toString().equals(shown)) System.out.println("  " + (shown = s.toString()));
        }
        Application app = RuntimeEnvironment.getApplication();
        for (File root : new File[]{app.getFilesDir(), Environment.getExternalStorageDirectory()}) written(root, root);
    }

    /** Plays the system's part for the activities the app starts or finishes. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        // Only a start of SettingActivity gets a new screen here. Any other started activity is
        // printed and never created, and a home intent just pauses and stops the top screen.
        // Android would bring up the started activity or the home screen instead.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("  started " + (i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + (i.getCategories() != null ? " " + i.getCategories() : "")));
            if (i.getComponent() != null && i.getComponent().getClassName().equals(SettingActivity.class.getName())) {
                screens.peek().pause();
                screens.peek().stop();
                screens.push(Robolectric.buildActivity(SettingActivity.class, i).setup());
            } else if (i.hasCategory(Intent.CATEGORY_HOME)) {
                screens.peek().pause();
                screens.peek().stop();
            }
        }
        ActivityController<? extends Activity> top = screens.peek();
        if (top != null && top.get().isFinishing()) {
            System.out.println("  " + top.get().getClass().getSimpleName() + " finished, so it is destroyed");
            screens.pop();
            // The screen below is restarted and resumed before the finished one is paused and
            // stopped. That is unlike Android, where the finishing activity is paused before the
            // activity below it resumes.
            if (!screens.isEmpty()) screens.peek().restart().resume();
            top.pause().stop();
            // ARCoreActivity's onDestroy ends the process once consent was given.
            top.destroy();
        }
    }

    /** Visible texts, clickable images with their state, and PlaneDrawView's labels. */
    private static void describe(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        } else if (v instanceof ImageView && v.isClickable() && v.getId() != View.NO_ID) {
            s.append(' ').append(v.getResources().getResourceEntryName(v.getId())).append(v.isEnabled() ? "" : "(off)").append(v.isSelected() ? "(selected)" : "");
        } else if (v instanceof PlaneDrawView && v.getWidth() > 0) {
            Canvas c = new Canvas();
            v.draw(c);
            ShadowCanvas drawn = shadowOf(c);
            s.append(" labels[");
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) s.append(i > 0 ? " " : "").append(drawn.getDrawnTextEvent(i).text);
            s.append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), s);
        }
    }

    private void written(File root, File f) {
        File[] in = f.listFiles();
        if (in == null && f.isFile() && files.add(f)) {
            System.out.println("  wrote " + root.getParentFile().toPath().relativize(f.toPath()) + " (" + f.length() + " bytes)");
        }
        for (File g : in == null ? new File[0] : in) written(root, g);
    }

    private static View find(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static void click(Activity a, String id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, String id) {
        View v = find(root, id);
        if (v == null || !v.isShown() || !v.isEnabled()) {
            System.out.println("  (" + id + (v == null ? " is not on the screen)" : " can't be clicked now)"));
        } else {
            v.performClick();
        }
    }
}
