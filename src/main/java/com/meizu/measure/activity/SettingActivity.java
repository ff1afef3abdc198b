/*
 * Shows the measurement unit setting and lets the user switch between centimetres and inches. The
 * choice is stored as a boolean preference under "unit_type_in", where false, which is also the
 * default when nothing is stored, means centimetres. onCreate reads the preference into unitInches
 * and the label. The dialog listeners then write the preference, the field and the label together,
 * so all three stay in step. Tapping the title row closes the screen.
 */
package com.meizu.measure.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.util.PreferenceHelper;
import com.meizu.measure.view.UnitSelectDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private UnitSelectDialog unitDialog;
    private LinearLayout titleLayout;
    private RelativeLayout unitLayout;
    private TextView unitText;
    private boolean unitInches;
    private Context appContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // The flag belongs to this window, so the display stays on only while this screen is
        // showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_setting);
        // The dialog listeners write preferences through this application context, which outlives
        // the activity.
        appContext = getApplicationContext();//全局上下文
        initViews();
        afterSetup();
    }

    private void initViews() {
        unitLayout = findViewById(R.id.ll_set_unit);
        unitText = findViewById(R.id.tv_unit_type);
        titleLayout = findViewById(R.id.ll_setting_title);

        unitLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);

        // The click listeners are already attached, but clicks on the main thread cannot be
        // handled until onCreate returns, so the label shows the stored unit before any change can
        // happen.
        unitInches = PreferenceHelper.getBoolean(SettingActivity.this, "unit_type_in", false);
        if (unitInches) {
            unitText.setText(getString(R.string.setting_unit_in));
        } else {
            unitText.setText(getString(R.string.setting_unit_cm));
        }
    }

    private void afterSetup() {
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through the switch and is ignored.
        int id = v.getId();
        switch (id) {
            case R.id.ll_set_unit:
                showUnitDialog();
                break;
            case R.id.ll_setting_title:
                finish();
                break;
        }
    }

    protected void showUnitDialog() {
        // A new dialog is built on every tap and stored in unitDialog, the field that the
        // listeners below dismiss.
        unitDialog = new UnitSelectDialog(SettingActivity.this);
        if (!unitDialog.isShowing()) {
            unitDialog.show();
            unitDialog.setCanceledOnTouchOutside(true);
        }
        // Marks the current unit in the dialog. Exactly one of the two selectors is called with
        // true, chosen by unitInches.
        if (unitInches) {
            unitDialog.selectIn(true);
        } else {
            unitDialog.selectCm(true);
        }
        unitDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
            }
        });
        // Each choice updates the label, the stored preference and unitInches before dismissing,
        // so the next dialog opens with the new unit marked and the choice survives a restart.
        unitDialog.setCmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitText.setText(getString(R.string.setting_unit_cm));
                PreferenceHelper.putBoolean(appContext, "unit_type_in", false);
                unitInches = false;
                unitDialog.dismiss();
            }
        });
        unitDialog.setInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitInches = true;
                unitText.setText(getString(R.string.setting_unit_in));
                PreferenceHelper.putBoolean(appContext, "unit_type_in", true);
                unitDialog.dismiss();
            }
        });

    }

}
