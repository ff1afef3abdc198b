package flyme.support.v7.app;

import android.content.Context;
import android.view.Window;

/**
 * The controller for controllerType 1 and for the mz_alert_dialog_appcompat layout. That layout
 * holds every view AlertController fills, so it builds the dialog in the same way.
 */
public class FlymeAlertController extends AlertController {

    public FlymeAlertController(Context context, AppCompatDialog dialog, Window window) {
        super(context, dialog, window);
    }
}
