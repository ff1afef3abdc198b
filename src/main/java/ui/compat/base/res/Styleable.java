package ui.compat.base.res;

import com.meizu.measure.R;

/**
 * Attribute sets for obtainStyledAttributes, each with the index of every attribute in it. The
 * ids in a set must rise, so android attributes (0x01...) come before the app's (0x7f...).
 */
public final class Styleable {
    public static final int[] AlertDialog = {android.R.attr.layout, R.attr.controllerType};
    public static final int AlertDialog_android_layout = 0;
    public static final int AlertDialog_controllerType = 1;

    public static final int[] ActionBarLayout = {android.R.attr.layout_gravity};
    public static final int ActionBarLayout_android_layout_gravity = 0;
}
