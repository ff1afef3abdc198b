/*
 * Feeds plane-status codes and error codes straight into the native core's callbacks and checks
 * what the screen shows in return: tips, button states, vibration, render state and the exit
 * dialog. The helpers `status` and `error` call the core and then idle the main looper so the UI
 * updates. In `idleCore` the screen runs without consent, so its listeners react while the core
 * produces no statuses of its own; the tests therefore control every code that arrives. One test
 * also records the code-to-`PlaneState` mapping on a separate core instance.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.SelvalixARcoreNative;
import com.meizu.measure.arcore.ArNativeHolder;
import com.meizu.measure.arcore.PlaneState;
import com.meizu.measure.view.ExitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The native core's tracking states and error codes as the screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class NativeStatusTest {
    /**
     * Assigned by each test itself, either through `idleCore` or `ArScreen.started()`, and
     * released in `leave`.
     */
    private ArScreen screen;
    /**
     * The core whose callbacks the helpers invoke.
     */
    private SelvalixARcoreNative core;

    @After
    public void leave() {
        screen.leave();
    }

    /** The screen before consent: its listeners act, while the core stays idle. */
    private void idleCore() {
        // Passing false starts the process without stored consent.
        ArScreen.newProcess(false);
        screen = ArScreen.launch();
        core = ArNativeHolder.getInstance().getNativeCore();
    }

    private String tip() {
        return screen.tip(R.id.tv_content_text_tip);
    }

    private String text(int id) {
        return screen.activity.getString(id);
    }

    /**
     * The anchor counts as on only when it is both enabled and selected, as it is after status 9.
     */
    private boolean anchorOn() {
        return screen.image(R.id.iv_ar_anchor).isEnabled() && screen.image(R.id.iv_ar_anchor).isSelected();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) screen.activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Runs the status callback, then lets queued main-thread work finish so the screen's reaction
     * can be asserted.
     */
    private void status(int code) {
        core.onPlaneStatus(code);
        ArScreen.idle();
    }

    private void error(int code, String message) {
        core.onCallError(code, message);
        ArScreen.idle();
    }

    @Test
    public void lostTrackingClearsThePointsAndSaysSo() {
        screen = ArScreen.started();
        screen.click(R.id.iv_ar_anchor);
        screen.await(() -> screen.drawnStates().equals(List.of(2)));
        // Status 6 maps to `AR_STATE_LOST`: the points are cleared, the data_lost tip appears on
        // top and the anchor is disabled.
        ArNativeHolder.getInstance().getNativeCore().onPlaneStatus(6);
        screen.await(() -> screen.drawnStates().equals(List.of(6)));
        assertEquals(text(R.string.data_lost), screen.tip(R.id.tv_top_text_tip));
        assertFalse(screen.image(R.id.iv_ar_anchor).isEnabled());
    }

    @Test
    public void eachStatusGivesItsTipAndButtonState() {
        // With the core idle, each status applies only what it triggers itself, so later steps
        // start from the state the earlier ones left behind.
        idleCore();
        status(5);
        assertEquals(text(R.string.initialization_failure), ((TextView) screen.activity.findViewById(R.id.tv_top_text_tip)).getText().toString());
        assertFalse(screen.image(R.id.iv_ar_anchor).isEnabled());
        // Status 9 (`AR_STATE_NORMAL`) enables and selects the anchor.
        status(9);
        assertTrue(anchorOn());
        // Status 8 (`AR_STATE_TOO_FAR`) shows the distance-error tip in the content area and
        // clears the top tip.
        status(8);
        assertEquals(text(R.string.init_distance_error_tip), tip());
        assertNull(screen.tip(R.id.tv_top_text_tip));
        // Status 12 (`STATE_RECENT_LOST`) disables the anchor and stops the plane view's
        // rendering; status 13 (`SYSTEM_STATE_OK`) later turns both back on.
        status(12);
        assertFalse(screen.image(R.id.iv_ar_anchor).isEnabled());
        assertFalse(ReflectionHelpers.<Boolean>getField(screen.planeView(), "renderStarted"));
        status(0);
        assertFalse(screen.image(R.id.iv_ar_anchor).isEnabled());
        status(13);
        assertTrue(screen.image(R.id.iv_ar_anchor).isEnabled());
        assertTrue(ReflectionHelpers.<Boolean>getField(screen.planeView(), "renderStarted"));
        assertNull(tip());
        // Status 2 and status 14 show tips that clear themselves within 1000 ms.
        status(2);
        assertEquals(text(R.string.beyond_measure_range), tip());
        ArScreen.idleFor(1000);
        assertNull(tip());
        status(14);
        assertEquals(text(R.string.init_distance_error_tip), tip());
        ArScreen.idleFor(1000);
        assertNull(tip());
        // Status 3 (`ADSORB_ANCHOR_TIP`) vibrates for 20 ms.
        status(3);
        assertEquals(20, vibrator().getMilliseconds());
    }

    @Test
    public void statusCodesMapToPlaneStates() {
        idleCore();
        SelvalixARcoreNative fresh = new SelvalixARcoreNative();
        // A status that arrives before any listener is set is accepted without a callback.
        fresh.onPlaneStatus(9);
        List<PlaneState> states = new ArrayList<>();
        fresh.setOnPlaneStatusListener(states::add);
        // Codes 0, 4 and 11 all map to `NOT_INITIALIZED`, as the last three expected entries show.
        for (int code : new int[]{2, 3, 5, 6, 7, 8, 9, 10, 12, 13, 14, 0, 4, 11}) {
            fresh.onPlaneStatus(code);
        }
        assertEquals(List.of(PlaneState.BEYOND_RANGE, PlaneState.ADSORB_ANCHOR_TIP, PlaneState.AR_STATE_NOT_OK,
                PlaneState.AR_STATE_LOST, PlaneState.AR_STATE_TOO_CLOSE, PlaneState.AR_STATE_TOO_FAR,
                PlaneState.AR_STATE_NORMAL, PlaneState.INITIALIZATION_FAILED, PlaneState.STATE_RECENT_LOST,
                PlaneState.SYSTEM_STATE_OK, PlaneState.INIT_DISTANCE_ERROR, PlaneState.NOT_INITIALIZED,
                PlaneState.NOT_INITIALIZED, PlaneState.NOT_INITIALIZED), states);
    }

    @Test
    public void cameraErrorShowsItsTip() {
        idleCore();
        // Error -30 shows the camera-open tip.
        error(-30, "open");
        assertEquals(text(R.string.camera_open_error), tip());
    }

    @Test
    public void eachErrorCodeGivesItsTipVibrationOrDialog() {
        idleCore();
        int[] codes = {-31, -32, -33, -34, -35, 10};
        int[] tips = {R.string.config_camera_error, R.string.camera_resume_error, R.string.camera_get_config_error,
                R.string.camera_set_config_error, R.string.camera_parameters__error, R.string.create_failure};
        for (int i = 0; i < codes.length; i++) {
            // Status 13 before each error brings the screen back to a normal state, so each tip is
            // checked on its own.
            status(13);
            error(codes[i], "");
            assertEquals(text(tips[i]), tip());
        }
        status(13);
        error(1, "");
        assertEquals(text(R.string.anchor_beyond_count), tip());
        // Waits out the count tip before the next error, so the hit-failure tip can be checked
        // without overlap.
        ArScreen.idleFor(1000);
        error(11, "");
        assertEquals(text(R.string.anchor_hit_failure), tip());
        error(3, "");
        assertEquals(20, vibrator().getMilliseconds());

        // Error 14 with the message "stop" opens the exit dialog, and error 14 with "1" closes it
        // again.
        error(14, "stop");
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        error(14, "1");
        assertFalse(exit.isShowing());
    }

    @Test
    public void exitDialogConfirmReleasesTheCoreAndExits() {
        screen = ArScreen.started();
        core = ArNativeHolder.getInstance().getNativeCore();
        error(14, "camera lost");
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        // Confirming exits the app, closes the dialog and leaves the core shadow's camera at null.
        assertTrue(ArScreen.exits(() -> exit.findViewById(R.id.bt_exit_confirm).performClick()));
        assertFalse(exit.isShowing());
        assertNull(ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(core), "camera"));
    }
}
