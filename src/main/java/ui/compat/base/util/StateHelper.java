package ui.compat.base.util;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * Reads and resets the saved-state flag of a FragmentManager, either androidx's or the
 * framework's. Both keep it in a private boolean field named mStateSaved, on the manager's class
 * or one of its superclasses.
 */
public final class StateHelper {

    private static final String TAG = "StateHelper";

    /**
     * @return the manager's mStateSaved, or false when it has no such field.
     */
    public static boolean isStateSaved(Object manager) {
        Field field = stateSavedField(manager);
        try {
            return field != null && field.getBoolean(manager);
        } catch (IllegalAccessException e) {
            Log.w(TAG, "isStateSaved: " + e);
            return false;
        }
    }

    /**
     * Sets the manager's mStateSaved. A manager without the field is left alone.
     */
    public static void setStateSaved(Object manager, boolean stateSaved) {
        Field field = stateSavedField(manager);
        if (field == null) {
            return;
        }
        try {
            field.setBoolean(manager, stateSaved);
        } catch (IllegalAccessException e) {
            Log.w(TAG, "setStateSaved: " + e);
        }
    }

    private static Field stateSavedField(Object manager) {
        for (Class<?> c = manager == null ? null : manager.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mStateSaved");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (RuntimeException e) {
                // The platform refused access to the field.
                Log.w(TAG, "mStateSaved: " + e);
                return null;
            }
        }
        return null;
    }
}
