package flyme.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meizu.measure.R;

/**
 * Fills an AlertDialog's window from the layout that the theme's alertDialogStyle names: the icon,
 * title and message, the custom view or list in android:id/custom, and the positive
 * (android:id/button1) and negative (android:id/button2) buttons. Parts that are not given are
 * hidden.
 */
public class AlertController {

    private final AppCompatDialog dialog;
    private final Window window;
    private final int layout;

    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View view;
    private boolean viewSpacingSpecified;
    private int viewSpacingLeft;
    private int viewSpacingTop;
    private ListAdapter adapter;
    private DialogInterface.OnClickListener onClickListener;
    private CharSequence positiveButtonText;
    private DialogInterface.OnClickListener positiveButtonListener;
    private CharSequence negativeButtonText;
    private DialogInterface.OnClickListener negativeButtonListener;

    private TextView titleView;
    private Button positiveButton;
    private Button negativeButton;

    /**
     * A button reports its own id (BUTTON_POSITIVE or BUTTON_NEGATIVE) to its listener, then the
     * dialog is dismissed.
     */
    private final View.OnClickListener buttonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == positiveButton && positiveButtonListener != null) {
                positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else if (v == negativeButton && negativeButtonListener != null) {
                negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }
    };

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        layout = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        a.recycle();
    }

    /**
     * Sets the layout as the dialog's content and fills it. Called from the dialog's onCreate, so
     * once, before the window's decor exists.
     */
    public void installContent() {
        // The layout carries its own title.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        ImageView iconView = window.findViewById(android.R.id.icon);
        if (icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        titleView = window.findViewById(android.R.id.title);
        setTitle(title);

        TextView messageView = window.findViewById(android.R.id.message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        FrameLayout custom = window.findViewById(android.R.id.custom);
        if (view != null) {
            custom.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewSpacingSpecified) {
                custom.setPadding(viewSpacingLeft, viewSpacingTop, custom.getPaddingRight(),
                        custom.getPaddingBottom());
            }
        } else if (adapter != null) {
            // Choosing an item reports its position to the listener, then dismisses the dialog.
            ListView list = new ListView(dialog.getContext());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, itemView, position, id) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, position);
                }
                dialog.dismiss();
            });
            custom.addView(list, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            custom.setVisibility(View.GONE);
        }

        positiveButton = setUpButton(android.R.id.button1, positiveButtonText);
        negativeButton = setUpButton(android.R.id.button2, negativeButtonText);
    }

    private Button setUpButton(int id, CharSequence text) {
        Button button = window.findViewById(id);
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(buttonHandler);
        return button;
    }

    /**
     * @return the positive or negative button, or null for any other id and before
     * installContent.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            default:
                return null;
        }
    }

    /**
     * The layout has no view that handles keys, so the dialog's default handling always runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Kept for installContent, and shown at once when the content is already installed. An empty
     * title hides the title view.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * What AlertDialog.Builder collects, handed to the controller by apply.
     */
    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public Drawable icon;
        /**
         * The content view; customView is used when it is null.
         */
        public View view;
        /**
         * Only ever cleared, by Builder.setView.
         */
        public int viewLayoutResId;
        /**
         * When true, viewSpacingLeft and viewSpacingTop pad the content view.
         */
        public boolean viewSpacingSpecified;
        public int viewSpacingLeft;
        public int viewSpacingTop;
        public View customView;
        public ListAdapter adapter;
        public DialogInterface.OnClickListener onClickListener;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public AlertParams(Context context) {
            this.context = context;
        }

        /**
         * Copies the content and buttons into the controller. The cancel, dismiss and key
         * settings go to the dialog itself (Builder.buildWith).
         */
        public void apply(AlertController controller) {
            controller.title = title;
            controller.message = message;
            controller.icon = icon;
            controller.view = view != null ? view : customView;
            controller.viewSpacingSpecified = viewSpacingSpecified;
            controller.viewSpacingLeft = viewSpacingLeft;
            controller.viewSpacingTop = viewSpacingTop;
            controller.adapter = adapter;
            controller.onClickListener = onClickListener;
            controller.positiveButtonText = positiveButtonText;
            controller.positiveButtonListener = positiveButtonListener;
            controller.negativeButtonText = negativeButtonText;
            controller.negativeButtonListener = negativeButtonListener;
        }
    }
}
