/*
 * File chooser filter that shows every directory and any file whose extension, compared without
 * case, is tiff, tif, gif, jpeg, jpg or png.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class IconFileFilter extends FileFilter {

    public static final String JPEG_EXT = "jpeg",
			       JPG_EXT = "jpg",
			       GIF_EXT = "gif",
			       TIFF_EXT = "tiff",
			       TIF_EXT = "tif",
			       PNG_EXT = "png",
			       SVG_EXT = "svg",
			       SVGZ_EXT = "svgz";

    public boolean accept(final File file) {
	if (file.isDirectory())
	    return true;

	final String ext_string = getExtension(file);
	if (ext_string != null) {
	    return ext_string.equalsIgnoreCase(TIFF_EXT) ||
		  ext_string.equalsIgnoreCase(TIF_EXT) ||
		  ext_string.equalsIgnoreCase(GIF_EXT) ||
		  ext_string.equalsIgnoreCase(JPEG_EXT) ||
		  ext_string.equalsIgnoreCase(JPG_EXT) ||
		  ext_string.equalsIgnoreCase(PNG_EXT);
	} else
	    return false;
    }

    public String getDescription() {
	return "Icon Files";
    }

    public static String getExtension(final File file) {
	String extension = null;
	final String value = file.getName();
	final int split = value.lastIndexOf('.');
	// The dot must be neither first nor last: "photo.JPG" gives "jpg", while ".profile" and
	// "name." give null, which accept rejects.
	if (split > 0 &&  split < value.length() - 1) {
	    extension = value.substring(split + 1).toLowerCase();
	}
	return extension;
    }
}
