/*
 * Runs the flyme support AlertDialog and themed activity inside SettingActivity under Robolectric.
 * The dialog test builds a dialog through AlertDialog.Builder and checks the views that its
 * FlymeAlertController lays out. The theme test checks how resolveDialogTheme chooses a theme. The
 * last test follows setContentView and addContentView into the window's content frame.
 */
package flyme.support.v7.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The support library as the app uses it. */
@RunWith(RobolectricTestRunner.class)
public class SupportLibraryTest {

    @Test
    public void builderShowsTheThemedDialogAndButtonsReportTheirId() {
        // SettingActivity's theme decides the dialog theme, as the second test shows.
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        List<Integer> clicks = new ArrayList<>();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.request_permission_title)
                .setMessage(R.string.request_permission_desc)
                .setNegativeButton(R.string.cancelBtn, (d, which) -> clicks.add(which))
                .setPositiveButton(R.string.request_permission_open, (d, which) -> clicks.add(which))
                .setView(new View(activity))
                .setViewSpacing(8, 16)
                .show();
        assertTrue(dialog.isShowing());
        View custom = dialog.findViewById(android.R.id.custom);
        // setViewSpacing(8, 16) becomes the left and top padding of the custom view's container.
        assertEquals(8, custom.getPaddingLeft());
        assertEquals(16, custom.getPaddingTop());
        assertTrue(dialog.controller instanceof FlymeAlertController);
        assertEquals(activity.getString(R.string.request_permission_title),
                ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.request_permission_desc),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.cancelBtn),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the positive listener fires, receiving BUTTON_POSITIVE (-1) as which, and the click
        // also dismisses the dialog.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogThemeIsResolvedFromTheActivityTheme() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Id 0 falls back to the dialog theme named by the activity's theme, while a non-zero id
        // comes back unchanged.
        assertEquals(R.style.MeasureAlertDialogTheme, AlertDialog.resolveDialogTheme(activity, 0));
        assertEquals(R.style.toastDialogStyle, AlertDialog.resolveDialogTheme(activity, R.style.toastDialogStyle));
    }

    @Test
    public void themedActivityRoutesContentViewsThroughItsDelegate() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        ViewGroup content = activity.getWindow().findViewById(android.R.id.content);
        // The layout's root, which holds the title bar view, is the first child of the window's
        // content frame.
        assertSame(content.getChildAt(0), activity.findViewById(R.id.ll_setting_title).getParent());
        View extra = new View(activity);
        extra.setId(R.id.iv_display);
        activity.addContentView(extra, new ViewGroup.LayoutParams(10, 10));
        // addContentView adds the view beside the layout, so it can be found by id.
        assertSame(extra, activity.findViewById(R.id.iv_display));
        activity.setContentView(new TextView(activity));
        // setContentView leaves a single child, and the old title bar no longer resolves.
        assertEquals(1, content.getChildCount());
        assertEquals(null, activity.findViewById(R.id.ll_setting_title));
    }
}
