package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * Stand-in for the physics library's ResourceLoader: finds images on the class path, by an absolute
 * path or below the search paths, which may also be URLs.
 */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  /** Adds a folder to search, first added first searched. */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The image at a path such as "/a/b.gif" or "./b.gif", or null where there is none. */
  public static ImageIcon getIcon(String path) {
    if (path.startsWith("/")) {
      URL url = ResourceLoader.class.getResource(path);
      return url==null ? null : new ImageIcon(url);
    }
    String name = path.startsWith("./") ? path.substring(2) : path;
    for (String folder : searchPaths) {
      // Folders without ":/" are searched only on the class path here; the library's loader also
      // reads files.
      URL url = folder.contains(":/") ? existing(folder+name) : ResourceLoader.class.getClassLoader().getResource(folder+name);
      if (url!=null) return new ImageIcon(url);
    }
    return null;
  }

  /** The URL of an address where something can be read, else null. */
  private static URL existing(String address) {
    try (InputStream in = new URL(address).openStream()) {
      return new URL(address);
    }
    catch (IOException exc) { return null; }
  }
}
