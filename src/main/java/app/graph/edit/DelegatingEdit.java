/*
 * Wraps a graph and forwards both edit creation and application unchanged to the ViewEdit given at
 * construction.
 */
package app.graph.edit;

import app.graph.Graph;

public final class DelegatingEdit extends DelegatingBaseEdit
{
	private final ViewEdit delegate;

	public DelegatingEdit(Graph graph, ViewEdit delegate)
	{
		super(graph);
		this.delegate = delegate;
	}

	public ViewEdit createEdit(Graph graph) {
		return this.delegate.createEdit(graph);
	}

	public void apply(Graph graph) {
		this.delegate.apply(graph);
	}
}
