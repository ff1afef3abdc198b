package flyme.support.v7.app;

import androidx.appcompat.view.ActionMode;

import flyme.support.v7.view.menu.MenuBuilder;
import flyme.support.v7.view.menu.MenuItemImpl;

/**
 * Menu and action-mode callbacks the host activity receives. ThemedActivity answers each with a
 * no-op, false or null.
 */
public interface ActivityDelegate {

    void invalidateMenu();

    /**
     * Start an action mode.
     *
     * @param callback Callback for the action mode
     * @return The ActionMode that was started
     *
     * @see ActionMode
     */
    ActionMode startActionMode(ActionMode.Callback callback);


    boolean onMenuItemChosen(MenuItemImpl item);

    boolean onPanelMenuItemSelected(int featureId, MenuItemImpl item);

    void onActionModeStarted(ActionMode mode);

    void onActionModeFinished(ActionMode mode);

    void onMenuViewAdded(MenuBuilder menu);

    boolean onMenuViewRemoved(MenuBuilder menu);

}
