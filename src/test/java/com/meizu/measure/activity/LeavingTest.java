/*
 * Exercises how the measuring screen is left: the back key, stopping the activity and destroying
 * it. Each test gets a screen from `ArScreen.started()` in `start` and hands it back through
 * `leave` after the test, so no test sees another's activity. The stop test depends on call order:
 * the first stop comes right after the settings screen is opened, and the second stop comes after
 * a restart.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.HandlerThread;
import android.view.KeyEvent;

import com.meizu.measure.R;
import com.meizu.measure.arcore.ArNativeHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Leaving the measuring screen. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest {
    /**
     * The screen under test, replaced before each test and released after it.
     */
    private ArScreen screen;

    @Before
    public void start() {
        screen = ArScreen.started();
    }

    @After
    public void leave() {
        screen.leave();
    }

    @Test
    public void backBringsUpTheHomeScreen() {
        // Back is consumed, since `onKeyDown` returns true, and the activity sends a home intent
        // instead of finishing itself.
        assertTrue(screen.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void stopFinishesUnlessTheSettingsWereOpened() {
        // One point is placed so the screen has something drawn before the settings screen is
        // opened.
        screen.click(R.id.iv_ar_anchor);
        screen.await(() -> screen.drawnStates().equals(List.of(2)));
        screen.click(R.id.iv_ar_setting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
        // This stop follows the settings launch, so the activity must keep running.
        screen.controller.pause().stop();
        assertFalse(screen.activity.isFinishing());
        // Coming back from settings resets the drawing: the drawn states return from [2] to [6].
        screen.controller.restart().resume();
        screen.await(() -> screen.drawnStates().equals(List.of(6)));

        // A second stop with no settings launch before it finishes the activity.
        screen.controller.pause().stop();
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void destroyTearsDownAndExits() {
        // The thread and the engine's shadow are captured before destroy, because destroy nulls
        // the activity's references to them.
        HandlerThread slam = ReflectionHelpers.getField(screen.activity, "slamThread");
        Object engine = Shadow.extract(ArNativeHolder.getInstance().getNativeCore());
        assertTrue(ArScreen.exits(() -> screen.controller.pause().stop().destroy()));
        // After destroy the frame queue, Y plane and executor fields of the activity are all null.
        assertNull(ReflectionHelpers.getField(screen.activity, "frameQueue"));
        assertNull(ReflectionHelpers.getField(screen.activity, "yPlane"));
        assertNull(ReflectionHelpers.getField(screen.activity, "executor"));
        assertNull(ReflectionHelpers.getField(engine, "worker"));
        // The slam thread stops on its own schedule, so the test waits for it rather than
        // asserting at once.
        screen.await(() -> !slam.isAlive());
    }
}
