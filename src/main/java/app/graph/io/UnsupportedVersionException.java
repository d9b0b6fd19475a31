package app.graph.io;

import java.io.IOException;

/**
 * Thrown when a stream holds a format version that cannot be read.
 */
public class UnsupportedVersionException extends IOException {
	public UnsupportedVersionException() {
		super("Unsupported format version");
	}
}
