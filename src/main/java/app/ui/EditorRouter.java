/*
 * Routes table cell editing to one editor per item key name. storeEditor fills editorsByKey from
 * an item's own editor property or from an editor supplied by a factory. For each cell,
 * getTableCellEditorComponent looks up the editor for the item's key, moves the single proxy
 * listener onto it, gives it the cell as context and returns its component with focus requested.
 * The stop, cancel and value calls are then passed to that current editor. Because fireCanceled
 * and fireStopped are private, the static cancelEvents and stopEvents let other classes notify the
 * listeners registered here.
 */
package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import app.util.Converter;
import app.util.ConverterRegistry;

/**
 * Chooses the editor for a cell from the key of the cell's Item.  If no
 * editor is registered for that key, <code>null</code> is returned.<p>
 * <p>
 * Editing calls are delegated to the editor chosen last, and the listeners
 * registered here are notified through a proxy listener on that editor.
 */
final class EditorRouter implements TableCellEditor {
    /**
     * Maps key name to TableCellEditor; storeEditor fills it and clearEditors empties it.
     */
    final Map editorsByKey;
    /**
     * Optional settings map; only its selectTextOnFocusGained entry is read here, and null hands
     * that decision to the item attribute.
     */
    Map editorMap;
    final Converter converter;
    /**
     * Set to null at the start of each editor lookup and left null when no editor is found, so the
     * delegating cancel, stop and value calls require that the last lookup succeeded.
     */
    TableCellEditor currentEditor;
    private List listeners = new ArrayList();
    /**
     * The one listener moved onto whichever editor is current, so events from previously chosen
     * editors are no longer received.
     */
    private CellEditorListener listenerProxy;

    public EditorRouter(Map map) {
        editorMap = map;
        editorsByKey = new HashMap();
        converter = ConverterRegistry.getDefault();
        // Until the first lookup, the delegating calls go to this DefaultItemEditor.
        currentEditor = new DefaultItemEditor();
        listenerProxy = new OptionEditorListener(this);
    }

    /**
     * An editor stored under the editor key on item wins over factoryEditor. A later call for the same key
     * name replaces the earlier editor. When neither editor is present, any existing entry is
     * kept.
     */
    public void storeEditor(OptionItem item, TableCellEditor factoryEditor) {
        TableCellEditor editor;
        // Editors are keyed by the item's key name, so all items with the same key name share one
        // editor instance.
        String typeKey = TablePanel.getKeyName(item);
        Object editorFound = item.getProperty(TablePanel.getCellEditorKey());

        if (editorFound instanceof TableCellEditor) {
            editor = (TableCellEditor) editorFound;
        } else if (factoryEditor != null) {
            editor = factoryEditor;
        } else {
            editor = null;
        }

        // A null editor leaves any earlier entry for this key in place.
        if (editor != null) {
            editorsByKey.put(typeKey, editor);
        }
    }

    public void clearEditors() {
        editorsByKey.clear();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        boolean debugFlag = OptionItem.debugFlag;

        if (currentEditor != null) {
            // detach from the previously chosen editor
            currentEditor.removeCellEditorListener(listenerProxy);
            // Cleared before the lookup so that a failed lookup leaves no earlier editor as
            // current.
            currentEditor = null;
        }

        // The cast requires every cell value to be a CellEntry; only a valid item entry whose key
        // name has a registered editor gets a component, and every other case returns null.
        CellEntry entry = (CellEntry) value;

        TableCellEditor editor;
        if (entry.isValid()) {
            if (entry.isItem()) {
                ItemWrapper wrapper = (ItemWrapper) entry;
                OptionItem item = wrapper.getItem();
                String keyName = TablePanel.getKeyName(item);

                if (keyName != null) {
                    if ((editor = (TableCellEditor) editorsByKey.get(keyName)) != null) {
                        currentEditor = editor;
                        // associate EditorRouter event handlers with the editor selected
                        currentEditor.addCellEditorListener(listenerProxy);

                        if (currentEditor instanceof ItemHolder) {
                            ((ItemHolder) currentEditor).setContext(wrapper);
                        }

                        Object editedValue = wrapper.getValue();

                        // An undefined item that is a ValueDescriptor starts editing from the
                        // descriptor's value instead of the wrapper's value.
                        if (wrapper.isUndefined() && (wrapper.getItem() instanceof ValueDescriptor)) {
                            editedValue = ((ValueDescriptor) wrapper.getItem()).getValue();
                        }

                        Component selectedComponent =
                                editor.getTableCellEditorComponent(table,	editedValue, isSelected,	row, column);

                        // With an editor map, only its entry counts and an absent entry means
                        // false, unless OptionItem.debugFlag is set. Without a map, the item attribute
                        // decides.
                        boolean selectTextAttrib;
                        if (editorMap != null) {
                            selectTextAttrib = Boolean.TRUE.equals(editorMap.get("ItemEditor.selectTextOnFocusGained"));

                            if (debugFlag) {
                                selectTextAttrib = Boolean.TRUE.equals(wrapper.getAttribute("ItemEditor.selectTextOnFocusGained"));
                            }
                        } else {
                            selectTextAttrib = Boolean.TRUE.equals(wrapper.getAttribute("ItemEditor.selectTextOnFocusGained"));
                        }

                        if (selectTextAttrib) {

                            if (selectedComponent instanceof JTextComponent) {
                                JTextComponent textComponent = (JTextComponent) selectedComponent;

                                // An editable text component gets its text selected; a
                                // non-editable one only gets focus and returns at once. Without
                                // debugFlag, the editable case also returns here, so only with
                                // debugFlag set does it reach the SelectableEditor check.
                                if (textComponent.isEditable()) {
                                    textComponent.selectAll();
                                } else {
                                    selectedComponent.requestFocus();
                                    return selectedComponent;
                                }

                                if (!debugFlag) {
                                    selectedComponent.requestFocus();
                                    return selectedComponent;
                                }
                            }

                            if (selectedComponent instanceof SelectableEditor) {
                                ((SelectableEditor) selectedComponent).selectAllText();
                            }
                        }

                        // Focus is requested on every path that returns a component.
                        selectedComponent.requestFocus();
                        return selectedComponent;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Listeners are copied into an array first, so a listener that adds or removes listeners
     * during its callback does not disturb the loop. With debugFlag set, only the first listener
     * is notified.
     */
    private void fireCanceled() {
        boolean debugFlag = OptionItem.debugFlag;
        if (!listeners.isEmpty()) {
            ChangeEvent event = new ChangeEvent(this);
            CellEditorListener[] listenersArray = new CellEditorListener[listeners.size()];
            listeners.toArray(listenersArray);

            for (int i = 0; i < listenersArray.length; i++) {
                listenersArray[i].editingCanceled(event);

                if (debugFlag) {
                    return;
                }
            }
        }
    }

    /**
     * Uses the same snapshot and the same debugFlag rule as fireCanceled, but sends
     * editingStopped.
     */
    private void fireStopped() {
        boolean debugFlag = OptionItem.debugFlag;

        if (!listeners.isEmpty()) {
            ChangeEvent event = new ChangeEvent(this);
            CellEditorListener[] listenersArray = new CellEditorListener[listeners.size()];
            listeners.toArray(listenersArray);

            for (int i = 0; i < listenersArray.length; i++) {
                listenersArray[i].editingStopped(event);

                if (debugFlag) {
                    return;
                }
            }
        }
    }


    public void cancelCellEditing() {
        currentEditor.cancelCellEditing();
    }

    public boolean stopCellEditing() {
        return currentEditor.stopCellEditing();
    }

    public Object getCellEditorValue() {
        return currentEditor.getCellEditorValue();
    }

    /**
     * Accepts every event; whether an editor exists is decided only in
     * getTableCellEditorComponent, which returns null when none is found.
     */
    public boolean isCellEditable(EventObject event) {
        return true;
    }

    public boolean shouldSelectCell(EventObject event) {
        return true;
    }

    public void addCellEditorListener(CellEditorListener listener) {
        listeners.add(listener);
    }

    public void removeCellEditorListener(CellEditorListener listener) {
        listeners.remove(listener);
    }

    Map getEditorMap() {
        return editorMap;
    }

    void setEditorMap(Map map) {
        editorMap = map;
    }

    static void cancelEvents(EditorRouter h) {
        h.fireCanceled();
    }

    static void stopEvents(EditorRouter h) {
        h.fireStopped();
    }
}
