package app.graph.edit;

import app.graph.DebugFlags;

/**
 * Forwards edit creation and application to the wrapped edit.
 */
public final class DelegatingEdit extends DelegatingBaseEdit
{
	private final ViewEdit delegate;

	public DelegatingEdit(DebugFlags graph, ViewEdit delegate)
	{
		super(graph);
		this.delegate = delegate;
	}

	public ViewEdit createEdit(DebugFlags graph) {
		return this.delegate.createEdit(graph);
	}

	public void apply(DebugFlags graph) {
		this.delegate.apply(graph);
	}
}
