package app.ui;

import java.util.Map;

/**
 * Handler that receives nodes with a map, typed items, and a call without
 * arguments.
 */
interface FilterHandler {
    public void handle(OptionTreeNode node, Map map);

    public void handleTyped(ChildItem def);

    public void handleDefault();

}
