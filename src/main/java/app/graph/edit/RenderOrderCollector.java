package app.graph.edit;

import app.render.font.NodeCallback;
import java.util.ArrayList;

// adds every node it is handed to the render order list
class RenderOrderCollector implements NodeCallback {

    // the list containing all visited nodes
    private final ArrayList renderOrder;

    // the nodes are stored in the order in which they are visited
    RenderOrderCollector(final RenderOrderModel model,
                         final ArrayList order) {
        this.renderOrder = order;
    }


    public void visitNode(final app.graph.Node n) {
        // Appends in call order; a node handed over twice appears twice.
        this.renderOrder.add(n);
    }

}
