// OSP stand-in: finds a resource on the class path or as a file, as named or under a search path.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.*;
import java.util.*;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  public static URL getResource(String name) {
    List<String> names = new ArrayList<>();
    names.add(name = name.replaceFirst("^\\./", ""));
    for (String path : searchPaths) names.add(path + name);
    for (String each : names) {
      URL url = ResourceLoader.class.getClassLoader().getResource(each.replaceFirst("^/", ""));
      try {
        if (url == null && new File(each).isFile()) url = new File(each).toURI().toURL();
      } catch (MalformedURLException exc) { // not a file name
      }
      if (url != null) return url;
    }
    return null;
  }
}
