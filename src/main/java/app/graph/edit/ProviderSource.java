/*
 * Lets an implementer expose the ActionSource it provides through getProvider.
 */
package app.graph.edit;

public interface ProviderSource
{
	public abstract ActionSource getProvider();
}
