/*
 * Covers the first launch of the AR screen: the consent dialog, copying the model-specific config
 * and vocabulary from assets into the app's files folder, and camera frames reaching the YUV
 * renderer. Screens from `launch()` or `started()` are added to `screens` so that `leave` closes
 * all of them after each test. The config test depends on order: the first start installs the
 * files and sets "config_bin", and a later launch must keep whatever is in the installed file. The
 * renderer test polls reflected buffers until a draw has uploaded a frame.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.render.YuvTextureRenderer;
import com.meizu.measure.util.PreferenceHelper;

import flyme.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** First-run consent, AR start-up and the camera preview. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final List<ArScreen> screens = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void leave() {
        screens.forEach(ArScreen::leave);
    }

    private ArScreen launch() {
        ArScreen screen = ArScreen.launch();
        screens.add(screen);
        return screen;
    }

    /**
     * Consent is stored as "permission" in the preferences file named after the package.
     */
    private boolean consentStored() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("permission", false);
    }

    /**
     * Gathers the text of every `TextView` under `view`, depth first, one per line, so the
     * dialog's whole text can be searched.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Installed files live in the "Selvalix" folder under the app's files directory.
     */
    private File installed(String name) {
        return new File(app.getFilesDir(), "Selvalix/" + name);
    }

    private byte[] asset(String name) throws Exception {
        try (InputStream in = app.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void allowedConsentIsStoredStartsTheArAndIsNotAskedAgain() {
        ArScreen.newProcess(false);
        ArScreen screen = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = textOf(dialog.getWindow().getDecorView());
        assertTrue(text.contains(app.getString(R.string.app_name)));
        for (String description : app.getResources().getStringArray(R.array.permission_desc)) {
            assertTrue(text.contains(description));
        }
        // Allowing consent stores it and lets the AR start, which shows once the anchor becomes
        // selected.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(consentStored());
        screen.await(() -> screen.image(R.id.iv_ar_anchor).isSelected());

        // After the reset, a second launch shows no dialog, because the consent is already stored.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedConsentFinishesTheScreen() {
        ArScreen.newProcess(false);
        ArScreen screen = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(screen.activity.isFinishing());
        assertFalse(consentStored());
    }

    @Test
    public void startUpInstallsTheDeviceConfigOnceAndResumesTheCore() throws Exception {
        // The model "m2091 test" gets the asset meizu17pro_config.yaml, saved under the name
        // meizuPro_config.yaml.
        ShadowBuild.setModel("m2091 test");
        ArScreen screen = ArScreen.started();
        screens.add(screen);
        assertArrayEquals(asset("meizu17pro_config.yaml"), Files.readAllBytes(installed("meizuPro_config.yaml").toPath()));
        assertArrayEquals(asset("ORBvoc.fsbin"), Files.readAllBytes(installed("ORBvoc.fsbin").toPath()));
        assertTrue(PreferenceHelper.getBoolean(app, "config_bin", false));
        assertEquals(app.getString(R.string.text_tip_one),
                ((TextView) screen.activity.findViewById(R.id.tv_top_text_tip)).getText().toString());
        screen.leave();

        // The next launch reuses the installed files.
        Files.write(installed("meizuPro_config.yaml").toPath(), asset("meizu18pro_config.yaml"));
        ArScreen next = launch();
        next.await(() -> next.image(R.id.iv_ar_anchor).isSelected());
        assertArrayEquals(asset("meizu18pro_config.yaml"), Files.readAllBytes(installed("meizuPro_config.yaml").toPath()));
    }

    @Test
    public void otherModelsGetTheSecondConfig() throws Exception {
        // The model "m1971" gets meizu18pro_config.yaml instead.
        ShadowBuild.setModel("m1971");
        screens.add(ArScreen.started());
        assertArrayEquals(asset("meizu18pro_config.yaml"), Files.readAllBytes(installed("meizuPro_config.yaml").toPath()));
    }

    @Test
    public void aRootFolderThatCannotBeMadeIsReported() throws Exception {
        File files = app.getFilesDir();
        // Deletes the whole files tree with the longest paths first, so children go before their
        // parents; a plain file is then created at the folder's path so it cannot be made.
        Files.walk(files.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().length() - a.getPath().length()).forEach(File::delete);
        assertTrue(files.createNewFile());
        ArScreen.newProcess(true);
        launch();
        // The failure shows a toast, and "config_bin" stays false.
        assertEquals(app.getString(R.string.create_root_folder_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.getBoolean(app, "config_bin", false));
    }

    @Test
    public void cameraFramesReachTheRenderer() {
        ArScreen screen = ArScreen.started();
        screens.add(screen);
        YuvTextureRenderer renderer = ReflectionHelpers.getField(screen.activity.findViewById(R.id.rv_render_view), "renderer");
        // The floor's light and dark tiles as the camera saw them, uploaded by a draw.
        screen.await(() -> showsTiles(ReflectionHelpers.getField(renderer, "bufferY"))
                && ReflectionHelpers.getField(renderer, "bufferV") != null
                && !ReflectionHelpers.<Boolean>getField(renderer, "dirty"));
        assertNotNull(ReflectionHelpers.getField(renderer, "textures"));
        // Y holds one byte per pixel of a 1280×960 frame, and V is half that size, 614400 bytes.
        assertEquals(1280 * 960, ReflectionHelpers.<ByteBuffer>getField(renderer, "bufferY").capacity());
        assertEquals(614400, ReflectionHelpers.<ByteBuffer>getField(renderer, "bufferV").capacity());
        // The V plane from its first byte: V samples (140 / 150 on the tiles) at even offsets.
        screen.await(() -> holdsV(ReflectionHelpers.getField(renderer, "bufferV")));
    }

    /**
     * Samples every 98th byte, which is always an even offset. Any 110 or 120 means the buffer
     * does not start at the V plane; a 140 or 150 confirms it holds tile samples.
     */
    private static boolean holdsV(ByteBuffer v) {
        boolean tiles = false;
        for (int i = 0; i < v.capacity(); i += 98) {
            int b = v.get(i) & 255;
            if (b == 110 || b == 120) {
                return false;
            }
            tiles |= b == 140 || b == 150;
        }
        return tiles;
    }

    /**
     * Samples every 97th byte and needs both the light (200) and dark (60) tile values; a null
     * buffer gives false until the first frame arrives.
     */
    private static boolean showsTiles(ByteBuffer y) {
        boolean light = false, dark = false;
        for (int i = 0; y != null && i < y.capacity(); i += 97) {
            light |= (y.get(i) & 255) == 200;
            dark |= (y.get(i) & 255) == 60;
        }
        return light && dark;
    }
}
