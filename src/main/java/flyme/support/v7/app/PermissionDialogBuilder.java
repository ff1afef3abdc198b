package flyme.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.meizu.measure.R;

/**
 * Builds the first-run consent dialog: it names the app, lists each permission with its
 * description, and offers allow and refuse. show() shows it. The dialog can't be cancelled by back or
 * an outside touch, so it closes only with an answer (or a cancel() from code).
 */
public class PermissionDialogBuilder {

    /**
     * Receives the answer. Allow reports whichButton false and isChecked true; refuse reports
     * whichButton true and isChecked false.
     */
    public interface OnConsentListener {
        void onClick(DialogInterface dialog, boolean whichButton, boolean isChecked);
    }

    private final Context context;
    private String appName;
    private String[] permissions = new String[0];
    private String[] descriptions = new String[0];
    private OnConsentListener listener;

    public PermissionDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * @param appName the name the dialog's title gives
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * @param permissions  permission names, such as android.permission.CAMERA
     * @param descriptions the description of each permission, in the same order
     */
    public void setPermissions(String[] permissions, String[] descriptions) {
        this.permissions = permissions;
        this.descriptions = descriptions;
    }

    public void setOnConsentListener(OnConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the dialog and shows it.
     *
     * @return the dialog, already showing
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.consent_title, appName));
        // Each permission by its short name (CAMERA for android.permission.CAMERA), with its
        // description on the next line.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            String name = permissions[i];
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(name.substring(name.lastIndexOf('.') + 1));
            if (i < descriptions.length) {
                text.append('\n').append(descriptions[i]);
            }
        }
        TextView list = new TextView(builder.getContext());
        list.setText(text);
        builder.setView(list);
        builder.setPositiveButton(R.string.consent_allow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, false, true);
                }
            }
        });
        builder.setNegativeButton(R.string.consent_refuse, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, true, false);
                }
            }
        });
        builder.setCancelable(false);
        return builder.show();
    }
}
