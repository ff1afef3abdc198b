package ui.compat.base.res;

import com.meizu.measure.R;

/**
 * Theme attributes read by the support library. Both are appcompat's attrs, which the app's
 * AppTheme and MeasureAlertDialogTheme set.
 */
public final class Attr {
    /**
     * The dialog theme that AlertDialog falls back to when given no theme of its own.
     */
    public static final int alertDialogTheme = R.attr.alertDialogTheme;
    /**
     * The style whose android:layout and controllerType the AlertDialog's controller reads.
     */
    public static final int alertDialogStyle = R.attr.alertDialogStyle;
}
