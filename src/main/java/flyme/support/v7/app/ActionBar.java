/*
 * Abstract action-bar contract: subclasses supply the themed context, titles, visibility, display
 * options and action-mode start, while onKeyShortcut, hasExpandedActionView and onDestroy default
 * to doing nothing. Nested interfaces declare listener callbacks, and Tab lists what a tab must
 * report. LayoutParams adds a gravity field on top of margin layout parameters, which each
 * constructor fills in its own way.
 */
package flyme.support.v7.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;

import com.meizu.measure.R;

public abstract class ActionBar {
    public abstract Context getThemedContext();

    public abstract void setBackgroundVisible(boolean visible);
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);
    public abstract void setHomeButtonEnabled(boolean enable);
    public abstract void setShowHideAnimationEnabled(boolean enabled);
    public abstract void setTitleResId(int resId);
    public abstract void setSubtitle(CharSequence title);
    public abstract void setWindowTitle(CharSequence title);
    public abstract boolean isShowing();
    public abstract void onConfigurationChanged(Configuration newConfig);

    /**
     * The default declines every shortcut by returning false; subclasses override it to consume
     * keys.
     */
    public boolean onKeyShortcut(int keyCode, KeyEvent ev){
        return false;
    }

    public boolean hasExpandedActionView(){
        return false;
    }
    public abstract int getDisplayOptions();
    /**
     * Package-private no-op, so only code in this package can call it.
     */
    void onDestroy(){}

    public abstract ActionMode startSupportActionMode(ActionMode.Callback callback);
    public abstract ActionMode startActionMode(ActionMode.Callback callback);


    public interface NavigationListener {
        public void onItemSelected(int itemPosition);
    }
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean isVisible);
    }
    public interface Token{}
    public interface TabCallback {
        public void onCreateActionMode();
        public void onPrepareActionMode();
        public void onDestroyActionMode();
        public void onActionItemClicked();
    }
    public interface Marker {
    }
    public interface WindowListener {

    void onWindowChanged(int index, ActionBar.Token token);
}
    public abstract static class Tab {
        public abstract Drawable getIcon();
        public abstract CharSequence getContentDescription();
        public abstract CharSequence getTitle();
        public abstract int getLayoutRes();
        public abstract int getTabIndex();
        public abstract boolean isSelected();
        public abstract void select();
        public abstract int getPosition();
        public abstract int getGravity();
        public abstract View getCustomView();
        public abstract void setCustomVisible(boolean visible);
        public abstract ColorStateList getTintList();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Stays NO_GRAVITY unless a constructor sets it. The ViewGroup.LayoutParams constructor
         * never does, and Java picks that overload whenever the argument's static type is
         * ViewGroup.LayoutParams, even if the object is one of these.
         */
        public int gravity = Gravity.NO_GRAVITY;
        

        public LayoutParams(int width, int height) {
            super(width, height);
            // Params created in code default to start-aligned and vertically centred, unlike
            // XML-created ones, which default to NO_GRAVITY.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = a.getInt(R.styleable.ActionBarLayout_android_layout_gravity,
                    Gravity.NO_GRAVITY);
            // The TypedArray must be recycled after reading and not used afterwards.
            a.recycle();
        }
        public LayoutParams(LayoutParams source) {
            super(source);

            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
