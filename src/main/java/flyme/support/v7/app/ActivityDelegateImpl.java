package flyme.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Puts an activity's content views into its window's content and serves its menu inflater. The
 * app's themes have no action bar, so getActionBar returns null and the lifecycle calls have no
 * bar to configure, save or release.
 */
public class ActivityDelegateImpl {

    private final Activity activity;

    private MenuInflater menuInflater;

    private ActivityDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback receives menu and action-mode events; without an action bar none arise, so it
     * is not kept.
     */
    public static ActivityDelegateImpl create(Activity activity, ActivityDelegate callback) {
        return new ActivityDelegateImpl(activity);
    }

    /**
     * Installs the window's decor, whose content view then takes the activity's content.
     */
    public void ensureSubDecor() {
        activity.getWindow().getDecorView();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * The app sets no night mode, so there is none to apply.
     *
     * @return false: nothing was applied and the theme need not be set again.
     */
    public boolean applyDayNight() {
        return false;
    }

    public void setContentView(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    /**
     * Searches the window, not the activity: the activity's findViewById calls this method.
     */
    public <T extends View> T findViewById(int id) {
        return activity.getWindow().findViewById(id);
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(activity);
        }
        return menuInflater;
    }

    /**
     * Rebuilds the options panel menu, as Activity.invalidateOptionsMenu does when there is no
     * action bar (the activity's own invalidateOptionsMenu calls this method).
     */
    public void invalidateMenu() {
        Window window = activity.getWindow();
        if (window.hasFeature(Window.FEATURE_OPTIONS_PANEL)) {
            window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    public ActionBar getActionBar() {
        return null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onPostResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStop() {
    }

    public void onTitleChanged(CharSequence title) {
    }

    public void onDestroy() {
    }
}
