package flyme.support.v7.app;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog themed with the given theme resource.
 */
public class AppCompatDialog extends Dialog {

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
