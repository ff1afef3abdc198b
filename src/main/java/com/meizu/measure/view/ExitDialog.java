/*
 * Shows the dialog_exit layout full screen under the toastDialogStyle theme, and lets the caller
 * attach a click listener to its confirm button.
 */
package com.meizu.measure.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.meizu.measure.R;

/**
 * Tells the user that measuring has to stop. Views are bound in onCreate, so set the listener
 * after show().
 */
public class ExitDialog extends Dialog {
    private Button confirmButton;

    public ExitDialog(Context context) {
        super(context, R.style.toastDialogStyle);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // Before onCreate the button is still null, so the listener is not stored and calling this
        // too early has no effect.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android rejects a window feature requested after content is set, so this must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        Window dialogWindow = getWindow();
        // Stretching the attributes to MATCH_PARENT in both directions lets the layout fill the
        // screen instead of the theme's dialog size.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        confirmButton = findViewById(R.id.bt_exit_confirm);
    }
}
