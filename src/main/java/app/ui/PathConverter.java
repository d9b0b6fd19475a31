/*
 * Turns a File or String into path text, and supports only that direction: parse throws
 * UnsupportedOperationException.
 */
package app.ui;

import java.io.File;
import java.io.IOException;

import app.util.Converter;

class PathConverter implements Converter
{
	PathConverter()
	{
		super();
	}

	public String format(final Object value, final Class base) throws IllegalArgumentException
	{
		try {
			try {
				// getCanonicalPath may throw IOException, and in that case the absolute path is
				// returned.
				if (value instanceof File) return ((File)value).getCanonicalPath();
			}
			catch (IllegalArgumentException x) {throw x;}
			catch (IOException x) {return ((File)value).getAbsolutePath();}
			if (value instanceof String) return (String)value;
			// Any other value, null included, formats as an empty string.
			return "";
		}
		catch (IllegalArgumentException x) {throw x;}
	}

	public Object parse(final String path, final Class base) throws IllegalArgumentException
	{
		throw new UnsupportedOperationException();
	}
}
