package ui.compat.base.view;

/**
 * An action mode, used only as a type in the menu and action-mode callbacks.
 */
public abstract class ActionMode {

    /**
     * Callback of an action mode, used only as a type in startActionMode.
     */
    public interface Callback {
    }
}
