/*
 * Robolectric tests of screen capture on the measuring screen. Each test starts the screen through
 * ArScreen, places a point so that capture is enabled, and then clicks capture. The tests check
 * four cases: the saved JPEG and its two-second thumbnail, the gallery editor intent the thumbnail
 * starts, the toast when saving fails, and the permission request or rationale when storage access
 * is missing. Only the main looper is driven by hand, so each check waits on a condition or
 * advances looper time.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.measure.R;

import flyme.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Capture the screen, and edit the capture from its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The directory where captures are expected, under external storage; the tests count and read
     * its files.
     */
    private final File shots = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
    private ArScreen screen;

    /**
     * Every test assigns screen before it ends, so this always has a screen to stop.
     */
    @After
    public void leave() {
        screen.leave();
    }

    private ImageView thumbnail() {
        return screen.image(R.id.iv_display);
    }

    private void capture() {
        // Lets 100 ms of main-looper time pass, so work posted after the click can run.
        screen.click(R.id.iv_ar_capture);
        ArScreen.idleFor(100);
    }

    /** Capture is offered once there is a point to show. */
    private void captureAPoint() {
        screen = ArScreen.started();
        screen.click(R.id.iv_ar_anchor);
        screen.await(() -> screen.image(R.id.iv_ar_capture).isEnabled());
        capture();
    }

    @Test
    public void captureSavesAJpegAndShowsItsThumbnailForTwoSeconds() throws Exception {
        // Granting storage access makes the capture save a file instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        captureAPoint();
        screen.await(() -> thumbnail().getVisibility() == View.VISIBLE);
        File[] files = shots.listFiles();
        assertEquals(1, files.length);
        // The name must be Screenshot_, a four-digit field, five dash-separated two-digit fields,
        // then .jpg.
        assertTrue(files[0].getName(), files[0].getName().matches("Screenshot_\\d{4}(-\\d\\d){5}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        // Bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the file really holds a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        View surface = screen.activity.findViewById(R.id.rv_render_view);
        // The thumbnail bitmap is as wide as the render surface, so the capture covers the whole
        // surface.
        assertEquals(surface.getWidth(), ((BitmapDrawable) thumbnail().getDrawable()).getBitmap().getWidth());

        // After two seconds the thumbnail is hidden again and capture is enabled again.
        ArScreen.idleFor(2000);
        assertEquals(View.GONE, thumbnail().getVisibility());
        assertTrue(screen.image(R.id.iv_ar_capture).isEnabled());
    }

    @Test
    public void thumbnailOpensTheGalleryEditorWithThePathAndRect() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        captureAPoint();
        screen.await(() -> thumbnail().getVisibility() == View.VISIBLE);
        screen.click(R.id.iv_display);
        ShadowActivity.IntentForResult edit = shadowOf(screen.activity).getNextStartedActivityForResult();
        // The editor is opened for a result with request code 520, through the gallery app's edit
        // action.
        assertEquals(520, edit.requestCode);
        assertEquals("com.meizu.media.gallery.LONG_SCREENSHOT_EDIT", edit.intent.getAction());
        assertEquals("com.meizu.media.gallery", edit.intent.getComponent().getPackageName());
        assertEquals(shots.listFiles()[0].getPath(), edit.intent.getStringExtra("filePath"));
        Rect rect = edit.intent.getParcelableExtra("dst");
        // The dst rect passed to the editor is as wide as the thumbnail.
        assertEquals(thumbnail().getWidth(), rect.width());
    }

    @Test
    public void aCaptureThatCannotBeSavedIsReported() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An ordinary file at the Screenshots path prevents that directory from being created, so
        // saving fails.
        shots.getParentFile().mkdirs();
        assertTrue(shots.createNewFile());
        captureAPoint();
        // The toast and the re-enabled capture button are both needed before the thumbnail is
        // checked.
        screen.await(() -> app.getString(R.string.capture_failure).equals(ShadowToast.getTextOfLatestToast())
                && screen.image(R.id.iv_ar_capture).isEnabled());
        assertEquals(View.GONE, thumbnail().getVisibility());
    }

    @Test
    public void withoutStorageAccessTheRationaleOrTheRequestComesFirst() {
        screen = ArScreen.started();
        capture();
        ShadowActivity activity = shadowOf(screen.activity);
        // With no storage permission, the first capture asks for it with request code 1.
        assertEquals(1, activity.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getLastRequestedPermission().requestedPermissions[0]);
        // An interrupted request answers with no results.
        screen.activity.onRequestPermissionsResult(1, new String[0], new int[0]);

        // Once a rationale is due, the next capture shows the explanation dialog instead of asking
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        capture();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.request_permission_title),
                ((TextView) rationale.findViewById(android.R.id.title)).getText().toString());
        assertEquals(app.getString(R.string.cancelBtn), rationale.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button dismisses the dialog and opens the app's permission settings for a
        // result.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(rationale.isShowing());
        Intent settings = activity.getNextStartedActivityForResult().intent;
        assertEquals("com.meizu.flyme.permissioncontroller.SHOW_APPSEC", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("packageName"));
        // Neither capture saved anything into the directory.
        assertEquals(0, shots.list().length);
    }
}
