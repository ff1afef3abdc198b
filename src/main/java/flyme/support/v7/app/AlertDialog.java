package flyme.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;

import com.meizu.measure.R;

import app.resources.Layouts;

/**
 *  A dialog whose content and buttons are managed by an {@link AlertController}.
 */
public class AlertDialog extends AppCompatDialog implements DialogInterface {

    final AlertController controller;

    /**
     * The theme is resolved before super so the window uses it. The controller is built after
     * super, so getContext() already returns the themed context.
     */
    protected AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        controller = createController(getContext(), this, getWindow());
    }

    /**
     * A full resource ID carries a nonzero package byte in its top 8 bits. For example, 0x7f0a0001
     * gives 0x7f and is returned as-is. A zero top byte, as in 0, is replaced by the theme's
     * alertDialogTheme, and if that attribute is unresolved the result is 0.
     */
    static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    public static final AlertController createController(Context context, AppCompatDialog dialog, Window window) {
        // Values come from the alertDialogStyle of this context's theme. The array is recycled
        // before they are used.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        int controllerType = a.getInt(R.styleable.AlertDialog_controllerType, 0);
        int layout = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        a.recycle();

        // This layout forces the Flyme controller whatever controllerType says.
        if (layout == Layouts.mz_alert_dialog_appcompat) {
            controllerType = 1;
        }

        // Only 1 selects FlymeAlertController. 0 or any other value gets the base AlertController.
        if (controllerType == 1) {
            return new FlymeAlertController(context, dialog, window);
        } else {
            return new AlertController(context, dialog, window);
        }
    }

    /**
     * @return The {@link Button} for the specified {@code whichButton}.
     * @param whichButton The identifier of the button that should be returned.
     */
    public Button getButton(int whichButton) {
        return controller.getButton(whichButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs when the dialog is first shown. buildWith has already applied params by
        // then, so installContent sees them.
        super.onCreate(savedInstanceState);
        controller.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees keys first, and a true result skips the dialog's default handling.
        if (controller.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the window title and the controller's title in step.
        super.setTitle(title);
        controller.setTitle(title);
    }
    
    /**
     * Helper class for creating a custom dialog.
     */
    public static class Builder {

        private final AlertController.AlertParams params;
        private final int themeResId;

        /**
         * Creates a builder for an alert dialog that uses the theme resolved
         * from the parent {@code context}.
         *
         * @param context the parent context
         */
        public Builder(Context context) {
            // When the theme defines the attribute, the resolved ID has a nonzero top byte, so the
            // second resolve returns it unchanged.
            this(context, resolveDialogTheme(context, 0));
        }

        /**
         * Creates a builder for an alert dialog that uses an explicit theme
         * resource, or the parent {@code context}'s resolved dialog theme
         * if {@code themeResId} is {@code 0}.
         *
         * @param context the parent context
         * @param themeResId the resource ID of the theme against which to inflate
         *                   this dialog
         */
        public Builder(Context context, int themeResId) {
            // Only the context is wrapped with the resolved theme. The raw themeResId is stored,
            // and the dialog constructor resolves it again.
            params = new AlertController.AlertParams(
                    new ContextThemeWrapper(context, resolveDialogTheme(context, themeResId)));
            this.themeResId = themeResId;
        }

        /**
         * Returns the themed {@link Context} used for dialogs created by this Builder.
         *
         * @return A Context for built Dialogs.
         */
        public Context getContext() {
            return params.context;
        }
        
        /**
         * Set the title using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(int titleId) {
            // Text is loaded now from the themed context, so an unknown ID throws
            // Resources.NotFoundException here.
            params.title = params.context.getText(titleId);
            return this;
        }

        /**
         * Set the title displayed in the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }
        
        /**
         * Sets the message to display using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        public Builder setViewSpacing(int left, int top) {
            params.viewSpacingLeft = left;
            params.viewSpacingTop = top;
            params.viewSpacingSpecified = true;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         * @param textId The resource id of the text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(int textId, final OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param textId The resource id of the text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(int textId, final OnClickListener listener) {
            params.negativeButtonText = params.context.getText(textId);
            params.negativeButtonListener = listener;
            return this;
        }
        
        /**
         * Sets whether the dialog is cancelable or not.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }
        
        /**
         * Sets the callback that will be called when the dialog is canceled.
         *
         * @see #setCancelable(boolean)
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }

       /**
         * Sets the callback that will be called if a key is dispatched to the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * Set the icon using the given drawable as content
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIcon(Drawable icon) {
            params.icon = icon;
            return this;
        }

        /**
         * Set the AlertDialog content as the given view
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(View view) {
            // Clears any layout resource ID and the spacing flag so this view is what the
            // controller uses.
            params.view = view;
            params.viewLayoutResId = 0;
            params.viewSpacingSpecified = false;
            return this;
        }

        /**
         * Set a custom Content View for the Dialog.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        /**
         * Sets the adapter providing the items displayed in the dialog, with a listener
         * notified of the selected item.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAdapter(ListAdapter adapter, final OnClickListener listener) {
            params.adapter = adapter;
            params.onClickListener = listener;
            return this;
        }
        
        /**
         * Creates a {@link AlertDialog} with the arguments supplied to this builder without
         * showing it. Use {@link #show()} to create and display the dialog at once.
         */
        public AlertDialog build() {
            // The factory ignores its arguments. It uses the same params.context and themeResId
            // that buildWith passes anyway.
            return buildWith(new Factory<AlertDialog>() {
                @Override
                public AlertDialog create(Context context, int themeResId) {
                    return new AlertDialog(params.context, Builder.this.themeResId);
                }
            });
        }

        /**
         * Params are applied to the controller right after construction, before any show.
         */
        public <T extends AlertDialog> T buildWith(Factory<T> factory) {
            // Context has already been wrapped with the appropriate theme.
            final T dialog = factory.create(params.context, themeResId);
            params.apply(dialog.controller);
            dialog.setCancelable(params.cancelable);
            // Cancelable dialogs also cancel on an outside touch. Otherwise the outside-touch
            // setting is left untouched.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // These are set even when null, replacing any earlier listener. The key listener is
            // set only when non-null.
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            if (params.onKeyListener != null) {
                dialog.setOnKeyListener(params.onKeyListener);
            }
            return dialog;
        }

        /**
         * Creates a {@link AlertDialog} with the arguments supplied to this builder and
         * shows the dialog.
         */
        public AlertDialog show() {
            final AlertDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Lets callers build an AlertDialog subclass through buildWith with the same params and
         * listeners applied.
         */
        public static interface Factory<T extends AlertDialog> {
            T create(Context context, int themeResId);
        }
    }


}
