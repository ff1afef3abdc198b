/*
 * FragmentActivity base that routes content views, view lookup, menu inflation, menu invalidation
 * and most lifecycle callbacks through a lazily created ActivityDelegateImpl, and implements the
 * ActivityDelegate callbacks mostly as no-ops. It remembers the last theme passed to setTheme so
 * that onCreate can re-apply it when the delegate's applyDayNight reports true. Resources may be
 * wrapped in a cached VectorEnabledTintResources, which configuration changes keep current. A
 * stateSaved flag, set in onSaveInstanceState and cleared in onResume, lets onBackPressed clear
 * the fragment managers' saved-state flag. Selecting home leads to up navigation that can rebuild
 * the parent task stack.
 */
package flyme.support.v7.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import flyme.support.v7.view.menu.MenuBuilder;
import flyme.support.v7.view.menu.MenuItemImpl;
import ui.compat.base.util.StateHelper;

public class ThemedActivity extends FragmentActivity implements ActivityDelegate, TaskStackBuilder.SupportParentable {

    /**
     * 0 means setTheme has not been called; onCreate re-applies the theme only when this is
     * non-zero.
     */
    private int themeResource = 0;

    /**
     * Always read it through getDelegate, which creates it on first use.
     */
    private ActivityDelegateImpl delegate;

    private boolean stateSaved;
    /**
     * Null until getResources first finds VectorEnabledTintResources.shouldBeUsed() true; once
     * set, every later getResources call returns it.
     */
    private Resources overrideResources = null;


    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public void supportNavigateUpTo(Intent upIntent) {
        NavUtils.navigateUpTo(this, upIntent);
    }

    public void addParentStack(TaskStackBuilder builder) {
        builder.addParentStack(this);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {

    }

    @Override
    public void onMenuViewAdded(MenuBuilder menu) {

    }

    @Override
    public boolean onMenuItemChosen(MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean onPanelMenuItemSelected(int featureId, MenuItemImpl item) {
        return false;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Content goes to the delegate, not straight to the framework window; the setContentView
        // overloads below do the same.
        getDelegate().addContentView(view, params);
    }

    /**
     * Empty hook that navigateUpCompat calls after addParentStack and before the stack starts;
     * override it to edit the intents.
     */
    public void prepareTaskStack(TaskStackBuilder builder) {

    }

    @Override
    public void onActionModeFinished(ActionMode mode) {

    }

    public boolean supportShouldUpRecreateTask(Intent targetIntent) {
        return NavUtils.shouldUpRecreateTask(this, targetIntent);
    }

    @Override
    public boolean onMenuViewRemoved(MenuBuilder menu) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void invalidateMenu() {

    }

    @Override
    public Intent getSupportParentActivityIntent() {
        return NavUtils.getParentActivityIntent(this);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Lookups go through the delegate instead of the framework's own window search.
        return getDelegate().findViewById(id);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public Resources getResources() {
        // Wrapped once, when VectorEnabledTintResources.shouldBeUsed() is true, then cached.
        // onConfigurationChanged keeps the cached copy in step.
        if (overrideResources == null && VectorEnabledTintResources.shouldBeUsed()) {
            overrideResources = new VectorEnabledTintResources(this, super.getResources());
        }
        return overrideResources == null ? super.getResources() : overrideResources;
    }

    @Override
    public void invalidateOptionsMenu() {
        // Both invalidation paths call the delegate's invalidateMenu, not this class's empty
        // invalidateMenu.
        getDelegate().invalidateMenu();
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        getDelegate().invalidateMenu();
    }

    /**
     * Retrieve a reference to this activity's ActionBar.
     *
     * @return The Activity's ActionBar as provided by the delegate.
     */
    public ActionBar getSupportActionBar() {
        return getDelegate().getActionBar();
    }

    /**
     * @return The {@link ActivityDelegateImpl} being used by this Activity.
     */
    public ActivityDelegateImpl getDelegate() {
        // Created on first use with this activity passed as both arguments, then reused; nothing
        // here clears it.
        if (delegate == null) {
            delegate = ActivityDelegateImpl.create(this, this);
        }
        return delegate;
    }

    @Deprecated
    public void onSupportContentChanged() {
    }

    /**
     * Returns false only when no parent intent exists; otherwise it navigates and returns true.
     * When the parent must be recreated, the parent stack is built, customised by prepareTaskStack
     * and started. This task's activities are then finished, falling back to finishing just this
     * activity if finishAffinity throws IllegalStateException.
     */
    public boolean navigateUpCompat() {
        final Intent upIntent = getSupportParentActivityIntent();
        if (upIntent != null) {
            if (supportShouldUpRecreateTask(upIntent)) {
                // Rebuild and start the parent task stack
                final TaskStackBuilder b = TaskStackBuilder.create(this);
                addParentStack(b);
                prepareTaskStack(b);
                b.startActivities();
                try {
                    ActivityCompat.finishAffinity(this);
                } catch (IllegalStateException ex) {
                    finish();
                }
            } else {
                // Navigate up using the Support Lib.
                supportNavigateUpTo(upIntent);
            }

            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // stateSaved is true between onSaveInstanceState and the next onResume. While it is set,
        // the saved-state flag on getSupportFragmentManager() and on getFragmentManager() is reset
        // to false before default back handling.
        if (stateSaved) {
            Log.d("AppCompatActivity", "onBackPressed after onSaveInstanceState: mStateSaved = "
                    + StateHelper.isStateSaved(getSupportFragmentManager()));
            StateHelper.setStateSaved(getSupportFragmentManager(), false);
            StateHelper.setStateSaved(getFragmentManager(), false);
        }


        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getDelegate().onConfigurationChanged(newConfig);

        if (overrideResources != null) {
            // The metrics come from the unwrapped resources, so the cached wrapper is updated with
            // the framework's current display values.
            DisplayMetrics metrics = super.getResources().getDisplayMetrics();

            overrideResources.updateConfiguration(newConfig, metrics);
        }
    }

    @Override
    public void onContentChanged() {
        onSupportContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegate setup and the theme re-application both happen before super.onCreate, so the
        // theme is in place before the framework's creation runs.
        final ActivityDelegateImpl delegate = getDelegate();
        delegate.ensureSubDecor();
        delegate.onCreate(savedInstanceState);
        if (delegate.applyDayNight() && themeResource != 0) {
            // Re-apply the stored theme; on API 23+ through onApplyThemeResource instead of setTheme().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onApplyThemeResource(getTheme(), themeResource, false);
            } else {
                setTheme(themeResource);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Framework teardown runs first, then the delegate's.
        super.onDestroy();
        getDelegate().onDestroy();
    }

    /**
     * Final, so subclasses cannot replace this routing.
     */
    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Base handling wins. Home triggers up navigation only when the action bar's display
        // options include DISPLAY_HOME_AS_UP.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }

        // Worked case: display options 0x0C include DISPLAY_HOME_AS_UP (0x04), since 0x0C & 0x04
        // is non-zero, so a home click navigates up. With 0x08 the test gives 0 and the method
        // returns false, as it also does for a null action bar.
        final ActionBar ab = getSupportActionBar();
        if (item.getItemId() == android.R.id.home && ab != null &&
                (ab.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            return navigateUpCompat();
        }

        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId,menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once resumed, fragment state can change normally again, so onBackPressed stops resetting
        // the saved flags.
        stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
        // Set last, after both the framework and the delegate have written outState.
        stateSaved = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().onTitleChanged(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        // Recorded after the framework applies it, so onCreate can re-apply the same resource
        // later.
        themeResource = resid;
    }

}
