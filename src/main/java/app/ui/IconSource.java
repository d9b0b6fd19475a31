/*
 * Exposes a collection of entries and setters for an image, a URL and a source node.
 */
package app.ui;

import java.awt.Image;
import java.net.URL;
import java.util.Collection;

public interface IconSource
{
	Collection getEntries();
	void setImage(final Image image);
	void setUrl(final URL url);
	void setSource(final OptionNode node);
}
