/*
 * Builds and trims paths held as String arrays, each call returning a new array and leaving its
 * inputs unchanged.
 */
package de.gallanix.lib.tools.path;

public class PathUtilities {

  public PathUtilities() {
    super();
  }
  
  public static String[] append(String[] path, String name) {
    return append(path, new String[] {name} );
  }

  public static String[] append(String name, String[] path) {
    return append(new String[] {name}, path);
  }

  /**
   * Concatenates in order, e.g. {"a"} and {"b","c"} give {"a","b","c"}.
   */
  public static String[] append(String[] path1, String[] path2) {
    String[] newPath = new String[path1.length + path2.length];
    System.arraycopy(path1, 0, newPath, 0, path1.length);
    System.arraycopy(path2, 0, newPath, path1.length, path2.length);
    return newPath;
  }

  public static String[] removeLast(String[] path) {
    // The path needs at least one element; an empty array makes the size -1, and array creation
    // throws NegativeArraySizeException.
    String[] newPath = new String[path.length - 1];
    System.arraycopy(path, 0, newPath, 0, newPath.length);
    return newPath;
  }

  public static String toString(String[] path) {
    StringBuffer sb= new StringBuffer();
    // An empty path gives "", and {"a","b"} gives "a/b".
    if (path.length > 0) {
      sb.append(path[0]);
    }
    for (int i = 1; i < path.length; i++) {
      sb.append("/");
      sb.append(path[i]);
    }
    return sb.toString();
  }

  public static String[] leadingPath(String[] path, int length) {
    // length must lie between 0 and path.length, or arraycopy throws; {"a","b","c"} with 2 gives
    // {"a","b"}.
    String[] newPath = new String[length];
    System.arraycopy(path, 0, newPath, 0, length);
    return newPath;
  }

  public static String[] removeFirst(String[] path) {
    String[] newPath = new String[path.length - 1];
    System.arraycopy(path, 1, newPath, 0, newPath.length);
    return newPath;
  }

}
