package com.meizu.measure.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.measure.arcore.ArNativeHolder;
import com.meizu.measure.arcore.PoseData;
import com.meizu.measure.util.PreferenceHelper;
import com.meizu.measure.util.StoragePaths;
import com.meizu.measure.view.OBRenderView;
import com.meizu.measure.view.PlaneDrawView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: the measuring screen as a user and the native core's callbacks reach it. */
final class ArScreen {
    final ActivityController<ARCoreActivity> controller;
    final ARCoreActivity activity;

    private ArScreen(ActivityController<ARCoreActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** A new app: the singletons that outlive an activity start afresh, as in a new process. */
    static void newProcess(boolean consent) {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        ReflectionHelpers.setStaticField(ArNativeHolder.class, "instance", null);
        ReflectionHelpers.setStaticField(StoragePaths.class, "instance", null);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("permission", consent).commit();
    }

    static ArScreen launch() {
        return new ArScreen(Robolectric.buildActivity(ARCoreActivity.class).setup());
    }

    /**
     * Launches with consent and waits until the native core tracks, the anchor button is on and
     * the render surface has its size (anchors are hit at its centre).
     */
    static ArScreen started() {
        newProcess(true);
        ArScreen screen = launch();
        OBRenderView render = screen.activity.findViewById(com.meizu.measure.R.id.rv_render_view);
        screen.await(() -> screen.image(com.meizu.measure.R.id.iv_ar_anchor).isSelected() && render.getViewWidth() > 0);
        return screen;
    }

    /** Ends the screen's worker and camera without onDestroy, which exits the process. */
    void leave() {
        ReflectionHelpers.setField(activity, "active", false);
        ArNativeHolder.getInstance().getNativeCore().onPause();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; the native core and camera run meanwhile. */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    ImageView image(int id) {
        return activity.findViewById(id);
    }

    /** The text of a tip while it shows, else null. */
    String tip(int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    PlaneDrawView planeView() {
        return activity.findViewById(com.meizu.measure.R.id.plane_render);
    }

    /** The tracking states of what PlaneDrawView holds to draw. */
    List<Integer> drawnStates() {
        PlaneDrawView view = planeView();
        synchronized (view) {
            List<Integer> states = new ArrayList<>();
            for (PoseData pose : ReflectionHelpers.<List<PoseData>>getField(view, "planes")) {
                states.add(pose.getTrackingState());
            }
            return states;
        }
    }

    /** The distance labels PlaneDrawView draws now. */
    List<String> labels() {
        PlaneDrawView view = planeView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            labels.add(drawn.getDrawnTextEvent(i).text);
        }
        return labels;
    }

    /** Runs a step that ends in System.exit, which is turned into an exception; true if it exited. */
    static boolean exits(Runnable step) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }
        });
        try {
            step.run();
            return false;
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof SecurityException && cause.getMessage().startsWith("exit")) {
                    return true;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
