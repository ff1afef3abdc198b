/*
 * Calls the public utility methods and checks the rules they rely on: reflective invocation by
 * name, time formatting, bitmap rounding, shader loading and linking, and `AppLog` filtering.
 * `AppLog.logLevel` is a shared static field, so `resetLogLevel` sets it back to 0 after each
 * test.
 */
package com.meizu.measure.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.meizu.measure.R;
import com.meizu.measure.render.RoundBitmapMaker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The utilities' public calls, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @After
    public void resetLogLevel() {
        // Other tests expect level 0, so the value this test leaves behind must be undone.
        AppLog.logLevel = 0;
    }

    @Test
    public void invokeByNameTakesGivenOrDerivedParameterTypes() throws Exception {
        // Given null types, the types come from the arguments: a String finds `parseInt(String)`.
        assertEquals(42, ReflectionUtils.invokeByName("java.lang.Integer", "parseInt", null, new Object[]{"42"}));
        assertEquals(7, ReflectionUtils.invokeByName("java.lang.Math", "max",
                new Class<?>[]{int.class, int.class}, new Object[]{3, 7}));
        // Null types with null arguments find the no-argument method.
        assertEquals(System.lineSeparator(), ReflectionUtils.invokeByName("java.lang.System", "lineSeparator", null, null));
        // A no-argument method of one class does not answer for a same-named one of another.
        assertTrue(ReflectionUtils.invokeByName("java.util.Locale", "getDefault", null, null) instanceof Locale);
        assertTrue(ReflectionUtils.invokeByName("java.util.TimeZone", "getDefault", null, null) instanceof TimeZone);
        // Derived types are the arguments' runtime classes, so boxed ints find no max(int, int).
        try {
            // Boxed 3 and 7 give the types (Integer, Integer), and `Math` has no `min` with those
            // types, so `NoSuchMethodException` is thrown.
            ReflectionUtils.invokeByName("java.lang.Math", "min", null, new Object[]{3, 7});
            fail();
        } catch (NoSuchMethodException expected) {
        }
        try {
            // An unknown class name throws `ClassNotFoundException`.
            ReflectionUtils.invokeByName("no.such.Type", "run", null, null);
            fail();
        } catch (ClassNotFoundException expected) {
        }
    }

    @Test
    public void formatTimeDropsThreeCharactersAfterTheFirstWhenAPShows() {
        TimeZone zone = TimeZone.getDefault();
        // UTC makes time 0 format as 1970-01-01 on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-01", StoragePaths.getInstance().formatTime("yyyy-MM-dd", 0));
            // The pattern yields "Pxyz1970", and dropping the three characters after the first
            // leaves "P1970"; "1970-01-01" passes through unchanged.
            assertEquals("P1970", StoragePaths.getInstance().formatTime("'Pxyz'yyyy", 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void makeRoundedScalesToTheGivenSize() {
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A 200×100 source comes out at exactly the requested 100×40, so the aspect ratio is not
        // kept.
        Bitmap rounded = RoundBitmapMaker.makeRounded(source, 100, 40, 10, 4);
        assertEquals(100, rounded.getWidth());
        assertEquals(40, rounded.getHeight());
        // A null source gives null.
        assertNull(RoundBitmapMaker.makeRounded(null, 100, 40, 10, 0));
    }

    @Test
    public void shaderSourcesLinkIntoAProgram() {
        Context context = RuntimeEnvironment.getApplication();
        String vertex = ShaderUtils.readRawResource(context, R.raw.vertex_shader_yuv);
        String fragment = ShaderUtils.readRawResource(context, R.raw.fragment_shader_yuv);
        assertTrue(vertex.contains("attribute vec4 av_Position;\n"));
        assertTrue(fragment.contains("uniform sampler2D sampler_v;\n"));
        // A program id greater than 0 means both shaders compiled and linked.
        assertTrue(ShaderUtils.linkProgram(vertex, fragment) > 0);
    }

    @Test
    public void appLogHonoursTheLevel() {
        // At level 0 debug is logged, but an error with a null message adds no entry for the tag.
        AppLog.debug("t", "debug at 0");
        AppLog.error("t", null);
        AppLog.logLevel = Log.INFO;
        // At INFO debug is dropped while errors still pass; at ASSERT even errors are dropped,
        // which leaves two entries in all.
        AppLog.debug("t", "debug at info");
        AppLog.error("t", "error at info");
        AppLog.logLevel = Log.ASSERT;
        AppLog.error("t", "error at assert");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("t");
        assertEquals(2, logs.size());
        assertEquals("debug at 0", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("error at info", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
    }
}
