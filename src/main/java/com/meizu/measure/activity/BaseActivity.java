package com.meizu.measure.activity;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.meizu.measure.R;

import flyme.support.v7.app.ThemedActivity;

/**
 * Base of the app's screens: window setup and the messages shown to the user.
 */
public class BaseActivity extends ThemedActivity {

    /**
     * Lays the AR screen out over the whole display, under the status and navigation bars.
     * Called before setContentView.
     */
    protected void initRootState() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Colours the status bar like the title bar. Called before setContentView.
     */
    protected void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getColor(R.color.title_bar));
    }

    public void showStorageError(Context context, String message) {
        showMessage(context, message);
    }

    public void showCaptureError(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * Callers may be on worker threads (the asset copy, the capture thread), so the toast is
     * posted to the UI thread.
     */
    private void showMessage(final Context context, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
