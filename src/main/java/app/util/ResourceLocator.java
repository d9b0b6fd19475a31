/*
 * Finds a resource and returns it as a URL, or null, by trying sources in a fixed order: a system
 * property naming a location, a file under the user's home directory, the class loader, a readable
 * file path, and a URL string. Lookups that fail or hit a SecurityException return null, so the
 * next source is tried.
 */
package app.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *  A trivial little utility for locating a resource.
 *
 */
public class ResourceLocator {

    private ResourceLocator() {

    }

    /**
     * Each argument picks one source, and a null argument skips it; for example, if the named
     * property is unset, the home-relative name is tried next, then the class path name.
     */
    public static URL resolveFirst(String propertyName, String localName,
                                   String classPathName) {
        URL location = null;
        if (propertyName != null) {
            location = fromSystemProperty(propertyName);
        }
        if (location == null && localName != null) {
            location = fromUserHome(localName);
        }
        if (location == null && classPathName != null) {
            location = fromClassLoader(classPathName);
        }
        return location;
    }

    public static URL fromUserHome(String resourceName) {
        try {
            String home = System.getProperty("user.home");
            return fromFile(home + File.separatorChar + resourceName);
        } catch (SecurityException ignored) {
            return null;
        }
    }

    public static URL fromClassLoader(String resourceName) {
        return ResourceLocator.class.getClassLoader().getResource(resourceName);
    }

    public static URL fromUrl(String resourceName) {
        try {
            return new URL(resourceName);
        } catch (MalformedURLException iEx) {
            return null;
        }
    }

    public static URL fromFile(String resourceName) {
        try {
            File file = new File(resourceName);
            if (file.canRead()) {
                return file.toURL();
            }
            return null;
        } catch (MalformedURLException iEx) {
            return null;
        }
    }

    /**
     * The property's value is resolved again without consulting system properties, so a property
     * cannot redirect to another property.
     */
    public static URL fromSystemProperty(String resourceName) {
        try {
            String location = System.getProperty(resourceName);
            if (location == null) {
                return null;
            }
            return resolveWith(location, false);
        } catch (SecurityException ex) {
            return null;
        }
    }

    public static URL resolve(String resourceName) {
        return resolveWith(resourceName, true);
    }

    /**
     * The first non-null result wins, so a file in the home directory shadows a class path
     * resource of the same name.
     */
    private static URL resolveWith(String resourceName, boolean useSysProps) {
        URL resource = null;
        if (useSysProps) {
            resource = fromSystemProperty(resourceName);
        }
        if (resource == null) {
            resource = fromUserHome(resourceName);
        }
        if (resource == null) {
            resource = fromClassLoader(resourceName);
        }
        if (resource == null) {
            resource = fromFile(resourceName);
        }
        if (resource == null) {
            resource = fromUrl(resourceName);
        }
        return resource;
    }
}
