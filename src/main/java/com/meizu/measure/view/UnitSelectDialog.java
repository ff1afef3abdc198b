/*
 * Full-screen dialog with a cm row, an in row and a cancel button. onCreate inflates
 * dialog_set_unit and finds the views. The click-listener setters quietly ignore calls made before
 * that, while the select methods need the views to exist. The dialog never highlights a row on its
 * own: the caller marks the choice through selectCm and selectIn and reacts to clicks through
 * listeners it attaches.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.measure.R;

public class UnitSelectDialog extends Dialog {
    private ImageView cmSelectImage, inSelectImage;
    private TextView cmText, inText;
    private Button cancelButton;
    private RelativeLayout cmLayout, inLayout;

    public UnitSelectDialog(Context context) {
        super(context, R.style.toastDialogStyle);
    }

    /**
     * If this is called before onCreate, the listener is dropped, because cancelButton is still
     * null at that point.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(listener);
        }
    }

    /**
     * Applies the blue selected styling to the cm row, or with false the plain one of the layout;
     * views are used unchecked, so calling before onCreate throws.
     */
    public void selectCm(boolean isSelect) {
        cmLayout.setBackgroundResource(isSelect ? R.drawable.bg_set_unit_blue : 0);
        cmText.setTextColor(isSelect ? Color.parseColor("#1F7FFB") : Color.BLACK);
        cmSelectImage.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCmClickListener(View.OnClickListener listener) {
        if (cmLayout != null) {
            cmLayout.setOnClickListener(listener);
        }
    }

    /**
     * Works like selectCm but for the in row; the two rows are independent, so selecting one does
     * not clear the other.
     */
    public void selectIn(boolean isSelect) {
        inLayout.setBackgroundResource(isSelect ? R.drawable.bg_set_unit_blue : 0);
        inText.setTextColor(isSelect ? Color.parseColor("#1F7FFB") : Color.BLACK);
        inSelectImage.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    public void setInClickListener(View.OnClickListener listener) {
        if (inLayout != null) {
            inLayout.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_unit);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the window to match its parent in both directions instead of wrapping the
        // layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        cmLayout = findViewById(R.id.ll_unit_cm);
        inLayout = findViewById(R.id.ll_unit_in);
        cmSelectImage = findViewById(R.id.iv_unit_cm_select);
        inSelectImage = findViewById(R.id.iv_unit_in_select);
        cmText = findViewById(R.id.tv_cm_content);
        inText = findViewById(R.id.tv_in_content);
        cancelButton = findViewById(R.id.bt_unit_cancel);
    }
}
