package app.graph.edit;

public final class ToggleAction implements Toggle {
	private final GraphObject obj;
	private final boolean newState;

    public ToggleAction(GraphObject graphObject, boolean enable) 
    {
		obj = graphObject;
		newState = enable;
	}

    /**
     * Always clears the flag, whatever state was given at construction.
     */
    public void undo() 
    {
		obj.setFlag(false);
	}

	public void redo() 
    {
		// Sets the state given at construction, which may itself be false.
		obj.setFlag(newState);
	}
}
