/*
 * Drives whole measurements on the AR screen: placing points, reading the length labels, undoing
 * points and clearing them. Clicks go to the anchor, return and delete buttons, and the tests then
 * poll `drawnStates()`, `labels()` and the tip text until the asynchronous native core has
 * answered. The helper `Room` moves or turns the simulated device between clicks so that distances
 * and floor visibility can be changed. The clear test also relies on the "anchor_clear_state"
 * preference carrying over from one click to the next.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.meizu.measure.R;
import com.meizu.measure.util.PreferenceHelper;
import com.meizu.measure.view.ClearAnchorDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Room;

/** Measure, undo the last point and clear all, through the native core. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    private ArScreen screen;

    @Before
    public void start() {
        screen = ArScreen.started();
    }

    @After
    public void leave() {
        screen.leave();
    }

    /**
     * Clicks the anchor button, then blocks until the drawn-state list equals `drawn`, because
     * points are placed asynchronously.
     */
    private void anchor(List<Integer> drawn) {
        screen.click(R.id.iv_ar_anchor);
        screen.await(() -> screen.drawnStates().equals(drawn));
    }

    /**
     * Places the first point, moves the device 0.3 along x, waits for the live label and then
     * places the second point. The label is 30cm in metric; in inches 0.3 m is about 11.8 in,
     * which shows as "12in".
     */
    private void measureThirtyCentimetres(String label) {
        anchor(List.of(2));
        Room.moveDevice(0.3, 0, 0);
        screen.await(() -> screen.labels().equals(List.of(label)));
        // After the second point the drawn states become [3, 2].
        anchor(List.of(3, 2));
    }

    @Test
    public void twoPointsThirtyCentimetresApartAreLabelled() {
        measureThirtyCentimetres("30cm");
        assertEquals(List.of("30cm"), screen.labels());
    }

    @Test
    public void labelsFollowTheUnitSetting() {
        // Setting "unit_type_in" before measuring switches the labels to inches.
        PreferenceHelper.putBoolean(screen.activity, "unit_type_in", true);
        measureThirtyCentimetres("12in");
        assertEquals(List.of("12in"), screen.labels());
    }

    @Test
    public void undoDropsTheLastPoint() {
        measureThirtyCentimetres("30cm");
        // The first return drops the second point, going from [3, 2] to [2]; the second return
        // empties the drawing, giving [6].
        screen.click(R.id.iv_ar_return);
        screen.await(() -> screen.drawnStates().equals(List.of(2)));
        screen.click(R.id.iv_ar_return);
        screen.await(() -> screen.drawnStates().equals(List.of(6)));
    }

    @Test
    public void clearAsksUntilTheReminderIsTurnedOff() {
        anchor(List.of(2));
        screen.click(R.id.iv_ar_delete);
        ClearAnchorDialog dialog = (ClearAnchorDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the single point in place.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(2), screen.drawnStates());

        screen.click(R.id.iv_ar_delete);
        dialog = (ClearAnchorDialog) ShadowDialog.getLatestDialog();
        // Tapping the reminder row ticks the dialog's check box, and clearing then stores
        // "anchor_clear_state" as true.
        dialog.findViewById(R.id.ll_clear_anchor_remind).performClick();
        assertTrue(dialog.isChecked());
        dialog.findViewById(R.id.bt_clear).performClick();
        assertFalse(dialog.isShowing());
        screen.await(() -> screen.drawnStates().equals(List.of(6)));
        assertTrue(PreferenceHelper.getBoolean(screen.activity, "anchor_clear_state", false));

        anchor(List.of(2));
        screen.click(R.id.iv_ar_delete);
        // With the reminder off, delete shows no new dialog: the latest dialog is still the old
        // one and the points are cleared straight away.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        screen.await(() -> screen.drawnStates().equals(List.of(6)));
    }

    @Test
    public void pointsPastTheEngineCapacityShowTheCountTip() {
        // Points at the same place snap onto each other: each adds one more segment.
        for (int i = 1; i <= 10; i++) {
            screen.click(R.id.iv_ar_anchor);
            int points = i;
            // Copied into an effectively final local so the lambda can compare against the count
            // for this round.
            screen.await(() -> screen.drawnStates().size() == points);
        }
        Vibrator vibrator = (Vibrator) screen.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Passing the engine's capacity makes the device vibrate for 20 ms.
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        screen.click(R.id.iv_ar_anchor);
        // One more point past the capacity shows the count tip, and the tip is gone after 1000 ms.
        assertEquals(screen.activity.getString(R.string.anchor_beyond_count), screen.tip(R.id.tv_content_text_tip));
        ArScreen.idleFor(1000);
        assertEquals(null, screen.tip(R.id.tv_content_text_tip));
    }

    @Test
    public void aViewWithoutFloorRefusesPoints() {
        // Turning the device by 60 takes the floor out of view, so the distance-error tip appears,
        // a tap fails to hit anything, and the drawing stays at [6].
        Room.turnDevice(0, 60);
        screen.await(() -> screen.activity.getString(R.string.init_distance_error_tip).equals(screen.tip(R.id.tv_content_text_tip)));
        screen.click(R.id.iv_ar_anchor);
        screen.await(() -> screen.activity.getString(R.string.anchor_hit_failure).equals(screen.tip(R.id.tv_content_text_tip)));
        assertEquals(List.of(6), screen.drawnStates());
    }
}
