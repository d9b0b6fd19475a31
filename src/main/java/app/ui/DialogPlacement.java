/*
 * Chooses and applies a screen position for dialogs opened from option items and tables.
 * placeWindow and resolveAnchor both get a placement from placementFor, which searches the
 * OptionItem's properties, then the table panel's value map, then the panel's option model, and
 * defaults to relativeToParent. placeWindow then moves the window according to that placement's
 * mode. resolveAnchor instead returns only the component a dialog should be anchored to for that
 * mode. The constructor is private, so the five constants are the only instances.
 */
package app.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Defines the placement strategy for dialogs.
 */
public final class DialogPlacement {
    /**
     * Modes 0 to 4 are the numbers matched by the switches in place and resolveAnchor, so both
     * switches must keep the same numbering.
     */
    public final static DialogPlacement
            centered = new DialogPlacement(0),
            relativeToParent = new DialogPlacement(1),
            relativeToTable = new DialogPlacement(2),
            relativeToCell = new DialogPlacement(3),
            fullScreen = new DialogPlacement(4);
    private final int mode;

    private DialogPlacement(int mode) {
        this.mode = mode;
    }

    /**
     * Without OptionItem.debugFlag, each case returns after its own placement. With it set,
     * execution falls through every later case and ends in the default centerOnScreen, so that
     * last placement is the one that stays.
     */
    private void place(OptionItem host, JComponent component, Window window) {
        boolean debugFlag = OptionItem.debugFlag;

        switch (mode) {
            case 0:
                centerOnScreen(window);

                if (!debugFlag) {
                    return;
                }
            case 1:
                centerOnComponentWindow(component, window);

                if (!debugFlag) {
                    return;
                }
            case 2:
                window.setLocationRelativeTo(findTableComponent(component));

                if (!debugFlag) {
                    return;
                }
            case 3:
                placeRelativeToTable(host, component, window);

                if (!debugFlag) {
                    return;
                }
            case 4:
                window.setLocationRelativeTo(component);

                if (!debugFlag) {
                    return;
                }
            default:
                centerOnScreen(window);
        }
    }

    /**
     * Centers the window horizontally but puts its top at one third of the free vertical space,
     * and a window larger than the screen on an axis is pinned to 0 there; for example, a
     * 1920x1080 screen and an 800x600 window give x = 1120/2 = 560 and y = 480/3 = 160.
     */
    private static void centerOnScreen(Window window) {
        Dimension size = window.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = screenSize.width - size.width;
        x = x > 0 ? x / 2 : 0;
        int y = screenSize.height - size.height;
        y = y > 0 ? y / 3 : 0;
        window.setLocation(x, y);
    }

    private static void centerOnComponentWindow(JComponent component, Window window) {
        // A null component makes setLocationRelativeTo(null) center the window on the screen; only
        // with debugFlag set does the ancestor lookup below still run.
        if (component == null) {
            window.setLocationRelativeTo(null);

            if (!OptionItem.debugFlag) {
                return;
            }
        }

        window.setLocationRelativeTo(SwingUtilities.getWindowAncestor(component));
    }

    /**
     * Returns the TablePanel's panel only for a JTable backed by an ItemTableModel; otherwise
     * null, which setLocationRelativeTo treats as centering on the screen.
     */
    private static Component findTableComponent(JComponent component) {
        if (component instanceof JTable) {
            TableModel model = ((JTable) component).getModel();

            if (model instanceof ItemTableModel) {
                return ((ItemTableModel) model).getTablePanel().getPanel();
            }
        }

        return null;
    }

    private static void placeRelativeToTable(OptionItem host, JComponent component, Window window) {
        window.setLocationRelativeTo(findTableAnchor(host, component));
    }

    static void placeWindow(OptionItem host, JComponent component, Window window) {
        DialogPlacement placement = placementFor(host, component);
        placement.place(host, component, window);
    }

    /**
     * Follows the modes of place without moving anything: relativeToCell gives the tableAnchorKey
     * property, relativeToTable the caller's fallback, relativeToParent the parent's window (null
     * for a null parent), centered null and fullScreen the parent itself.
     */
    static Component resolveAnchor(OptionItem host, JComponent parent, JComponent fallback) {
        DialogPlacement placement = placementFor(host, parent);

        switch (placement.mode) {
            case 3:
                return findTableAnchor(host, parent);
            case 2:
                return fallback;
            case 1:
                return parent == null ? null : SwingUtilities.getWindowAncestor(parent);
            case 0:
                return null;
            case 4:
                return parent;
            default:
                return fallback;
        }
    }

    private static Component findTableAnchor(OptionItem host, JComponent parent) {
        // Null when no source holds a Component under tableAnchorKey.
        return (Component) lookupProperty(host, parent, CellFactory.tableAnchorKey, Component.class, null);
    }

    /**
     * Defaults to relativeToParent when no source holds a DialogPlacement.
     */
    private static DialogPlacement placementFor(OptionItem window, JComponent table) {
        return (DialogPlacement) lookupProperty(window, table, CellFactory.placementKey, DialogPlacement.class, relativeToParent);
    }

    /**
     * Looks up the named property, first on the OptionItem, then in the values of
     * the table's panel and finally in the panel's option model.  Returns
     * defaultVal if nothing of the expected type is found.
     */
    private static Object lookupProperty(OptionItem dialog, JComponent table,
                                         String propName, Class expectedType, Object defaultVal) {
        // host must not be null, because getProperty is called on it unconditionally; a null or
        // wrongly typed value fails isInstance and the search goes on.
        Object dialogVal = dialog.getProperty(propName);
        if (expectedType.isInstance(dialogVal)) {
            return dialogVal;
        }
        if (table instanceof JTable) {
            TableModel model = ((JTable) table).getModel();
            if (model instanceof ItemTableModel) {
                TablePanel panel = ((ItemTableModel) model).getTablePanel();
                // A null value map is skipped, and the option model is still consulted.
                Map map = panel.getValues();
                if (map != null) {
                    Object v = map.get(propName);
                    if (expectedType.isInstance(v)) {
                        return v;
                    }
                }
                OptionModel context = panel.getModel();
                if (context != null) {
                    Object v = context.getProperty(propName);
                    if (expectedType.isInstance(v)) {
                        return v;
                    }
                }
            }
        }
        return defaultVal;
    }
}
