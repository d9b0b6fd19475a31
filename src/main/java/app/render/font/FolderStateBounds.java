package app.render.font;

import app.graph.edit.NodeRealizer;

/**
 * A node realizer that shows its node either as an open group or as a closed folder.
 */
public class FolderStateBounds extends NodeRealizer implements Hideable {
	private boolean folder;

	public boolean isFolder() {
		return folder;
	}

	public void setFolder(boolean folder) {
		this.folder = folder;
	}

	/** A closed folder hides the group. */
	public boolean isHidden() {
		return isFolder();
	}

	public void setHidden(boolean hidden) {
		setFolder(hidden);
	}
}
