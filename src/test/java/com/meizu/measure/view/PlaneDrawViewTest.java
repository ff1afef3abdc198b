/*
 * Drives PlaneDrawView offscreen and reads back Robolectric's record of the lines, circles and
 * text it drew. Each test builds segment poses with pose and hands them to draw, which clears the
 * view's planes before adding the new ones so that each call sees only its own. draw then paints
 * the view onto a 1000 x 1000 bitmap canvas, and labels gathers the text calls in order. Tracking
 * states 2, 3 and 5 select the live segment, the finished segment and the lone point.
 */
package com.meizu.measure.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.meizu.measure.arcore.PoseData;
import com.meizu.measure.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** PlaneDrawView's drawing states and label rules. */
@RunWith(RobolectricTestRunner.class)
public class PlaneDrawViewTest {
    /**
     * Identity projection and view leave world x and y as clip coordinates, which the assertions
     * place at 998 * (x + 1) / 2 pixels, so 0 gives 499 and 0.5 gives 748.5.
     */
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    private Context context;
    private PlaneDrawView view;

    @Before
    public void setUp() {
        // Clears the static preferences object so that the inch setting stored by one test does
        // not carry into the next test's fresh application.
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        context = RuntimeEnvironment.getApplication();
        view = new PlaneDrawView(context, null);
        view.layout(0, 0, 1000, 1000);
        // The reticle draws only while rendering is started; the last test turns it off and finds
        // no circle.
        view.setRenderStart(true);
    }

    private static PoseData pose(int state, float[] start, float[] end) {
        PoseData pose = new PoseData();
        pose.setTrackingState(state);
        pose.setProjection(IDENTITY);
        pose.setView(IDENTITY);
        // The segment's two ends ride in the position and rotation fields.
        pose.setPosition(start);
        pose.setRotation(end);
        return pose;
    }

    private ShadowLegacyCanvas draw(PoseData... poses) {
        view.clearPlanes();
        for (PoseData pose : poses) {
            view.addPlane(pose);
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    private List<String> labels(PoseData... poses) {
        ShadowLegacyCanvas canvas = draw(poses);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void labelsRoundHalfUpInTheChosenUnit() {
        float[] origin = {0, 0, 0};
        // Half up: 0.1234 m is 12.34 cm and shows 12cm, while 0.125 m is 12.5 cm and shows 13cm.
        assertEquals(List.of("12cm", "13cm"), labels(pose(3, origin, new float[]{0.1234f, 0, 0}),
                pose(3, origin, new float[]{0, 0.125f, 0})));
        // A 0.5 cm segment draws no text at all.
        assertEquals(List.of(), labels(pose(3, origin, new float[]{0, 0, 0.005f})));
        PreferenceHelper.putBoolean(context, "unit_type_in", true);
        // 0.1234 m is about 4.86 in and shows 5in, and a live segment (state 2) gets a label too.
        assertEquals(List.of("5in"), labels(pose(2, origin, new float[]{0.1234f, 0, 0})));
    }

    @Test
    public void measuringLineIsDashedYellowAndDoneLineSolidWhite() {
        ShadowCanvas.LinePaintHistoryEvent live = draw(pose(2, new float[]{0, 0, 0}, new float[]{0.5f, 0, 0})).getDrawnLine(0);
        assertNotNull(live.paint.getPathEffect());
        assertEquals(Color.parseColor("#FCC927"), live.paint.getColor());
        assertEquals(499f, live.startX, 0.01f);
        assertEquals(748.5f, live.stopX, 0.01f);

        ShadowCanvas.LinePaintHistoryEvent done = draw(pose(3, new float[]{0, 0, 0}, new float[]{0.5f, 0, 0})).getDrawnLine(0);
        assertNull(done.paint.getPathEffect());
        assertEquals(Color.WHITE, done.paint.getColor());
    }

    @Test
    public void reticleShowsWithoutPointsExceptWhileCapturing() {
        ShadowLegacyCanvas canvas = draw();
        assertEquals(1, canvas.getCirclePaintHistoryCount());
        assertEquals(499f, canvas.getDrawnCircle(0).centerX, 0);
        PoseData lone = pose(5, new float[]{0.5f, 0.5f, 0}, new float[]{0, 0, 0});
        assertEquals(748.5f, draw(lone).getDrawnCircle(0).centerX, 0.01f);
        view.setCapture(true);
        assertEquals(0, draw().getCirclePaintHistoryCount());
        view.setRenderStart(false);
        view.setCapture(false);
        assertEquals(0, draw().getCirclePaintHistoryCount());
    }
}
