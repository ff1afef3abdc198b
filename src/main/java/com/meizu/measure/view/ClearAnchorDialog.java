/*
 * Full-screen confirmation dialog with clear and cancel buttons and a remind row whose image
 * toggles between two icons. onCreate inflates dialog_clear_anchor and looks up the views. Until
 * then every view field is null, so the listener setters and toggleChecked silently do nothing.
 * Listeners must therefore be attached after the dialog has been created, or they are lost. The
 * checked flag changes only through toggleChecked, which swaps the image between edit_normal and
 * edit_select in the same step.
 */
package com.meizu.measure.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meizu.measure.R;

public class ClearAnchorDialog extends Dialog {
    private Button clearButton, cancelButton;
    private LinearLayout remindLayout;
    private ImageView remindImage;
    /**
     * Starts false and changes only through toggleChecked, so it always matches the icon currently
     * shown.
     */
    private boolean checked;

    public ClearAnchorDialog(Context context) {
        super(context, R.style.toastDialogStyle);
    }

    /**
     * Lets the window's content extend under the status and navigation bars and makes both bars
     * transparent, so the dialog can cover the whole screen.
     */
    private void setFullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing before onCreate has found the image, which keeps the flag and the icon from
     * drifting apart.
     */
    public void toggleChecked() {
        if (remindImage != null) {
            if (checked) {
                checked = false;
                remindImage.setImageResource(R.mipmap.edit_normal);
            } else {
                checked = true;
                remindImage.setImageResource(R.mipmap.edit_select);
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setRemindClickListener(View.OnClickListener listener) {
        if (remindLayout != null) {
            remindLayout.setOnClickListener(listener);
        }
    }

    public void setClearClickListener(View.OnClickListener listener) {
        if (clearButton != null) {
            clearButton.setOnClickListener(listener);
        }
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_anchor);
        Window dialogWindow = getWindow();
        // Stretches the window to match its parent in both directions instead of wrapping the
        // layout.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The views are looked up only here, so listeners passed to the setters before this point
        // are dropped.
        clearButton = findViewById(R.id.bt_clear);
        cancelButton = findViewById(R.id.bt_cancel);
        remindImage = findViewById(R.id.iv_clear_anchor_remind);
        remindLayout = findViewById(R.id.ll_clear_anchor_remind);
    }
}
