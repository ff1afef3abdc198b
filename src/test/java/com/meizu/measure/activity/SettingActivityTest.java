/*
 * Checks the settings screen's unit choice: the row showing the unit opens `UnitSelectDialog`, and
 * picking a row stores the boolean "unit_type_in", updates the shown text and highlights the
 * chosen row. A second activity reads the stored value back. `freshPreferences` clears the static
 * `prefs` field of `PreferenceHelper` before each test, so a value saved in one test is not read
 * back in another.
 */
package com.meizu.measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.util.PreferenceHelper;
import com.meizu.measure.view.UnitSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The unit setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void freshPreferences() {
        // Nulling the cached preferences forces `PreferenceHelper` to load them again for this
        // test.
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
    }

    private static UnitSelectDialog openUnitDialog(SettingActivity activity) {
        // Tapping the unit row opens the dialog, which is then taken as the latest dialog shown.
        activity.findViewById(R.id.ll_set_unit).performClick();
        return (UnitSelectDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chosenUnitIsStoredShownAndHighlighted() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView unit = activity.findViewById(R.id.tv_unit_type);
        // With nothing stored, the screen shows centimetres and the dialog highlights the cm row.
        assertEquals(activity.getString(R.string.setting_unit_cm), unit.getText().toString());

        UnitSelectDialog dialog = openUnitDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_unit_cm_select).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_unit_in_select).getVisibility());
        // Picking inches closes the dialog, updates the text and stores true.
        dialog.findViewById(R.id.ll_unit_in).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.setting_unit_in), unit.getText().toString());
        assertTrue(PreferenceHelper.getBoolean(activity, "unit_type_in", false));

        // A new screen shows the saved unit and highlights it; cancel only closes the dialog.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(activity.getString(R.string.setting_unit_in),
                ((TextView) again.findViewById(R.id.tv_unit_type)).getText().toString());
        dialog = openUnitDialog(again);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_unit_in_select).getVisibility());
        // Unmarking a row gives it back the plain style.
        dialog.selectCm(true);
        dialog.selectIn(false);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_unit_in_select).getVisibility());
        // An unmarked row gets black text, no background and a hidden tick.
        assertEquals(Color.BLACK, ((TextView) dialog.findViewById(R.id.tv_in_content)).getCurrentTextColor());
        assertNull(dialog.findViewById(R.id.ll_unit_in).getBackground());
        dialog.selectCm(false);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_unit_cm_select).getVisibility());
        // Cancel changes nothing stored, so "unit_type_in" stays true.
        dialog.findViewById(R.id.bt_unit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceHelper.getBoolean(again, "unit_type_in", false));

        dialog = openUnitDialog(again);
        dialog.findViewById(R.id.ll_unit_cm).performClick();
        // Picking cm stores false; the default of true passed here makes sure a false read-back
        // comes from the stored value.
        assertFalse(PreferenceHelper.getBoolean(again, "unit_type_in", true));
    }

    @Test
    public void titleBarClosesTheScreen() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The title bar works as a back control and finishes the activity.
        activity.findViewById(R.id.ll_setting_title).performClick();
        assertTrue(activity.isFinishing());
    }
}
