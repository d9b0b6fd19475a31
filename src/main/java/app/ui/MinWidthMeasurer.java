package app.ui;

import java.awt.Component;

/**
 * Uses the minimum width of components as the size hint.
 */
public final class MinWidthMeasurer implements WidthMeasurer {
    public MinWidthMeasurer() {
    }

    /**
     * Returns the <code>minimumSize</code> width of the passed-in component.
     * @param component the component to measure
     * @return the width of the component as derived from the getMinimumSize()
     * result
     */
    public int minimumWidth(Component component) {
        // Throws NullPointerException when component is null.
        return component.getMinimumSize().width;
    }
}
