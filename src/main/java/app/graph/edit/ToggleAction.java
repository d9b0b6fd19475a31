/*
 * Undo and redo for one object's flag. Redo sets the stored state, while undo always sets false,
 * whatever the flag was before.
 */
package app.graph.edit;

public final class ToggleAction implements Toggle {
	private final GraphObject label;
	private final boolean newState;

    public ToggleAction(GraphObject graphObject, boolean enable) 
    {
		label = graphObject;
		newState = enable;
	}

    public void undo() 
    {
		label.setFlag(false);
	}

	public void redo() 
    {
		label.setFlag(newState);
	}
}
