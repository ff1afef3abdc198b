package flyme.support.v7.view.menu;

/**
 * A menu, used only as a type in ActivityDelegate's callbacks.
 */
public class MenuBuilder {
}
