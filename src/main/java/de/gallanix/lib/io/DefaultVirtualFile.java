/*
 * Models a file as an array of path segments plus a type string: the name is the last segment, and
 * the parent is a directory made from the remaining segments.
 */
package de.gallanix.lib.io;

public class DefaultVirtualFile implements VirtualFile {
  private final String[] path;
  private final String type;

  public DefaultVirtualFile(String[] path, String type) {
    this.path = path;
    this.type = type;
  }

  @Override
  public String getName() {
    return path[path.length - 1];
  }

  @Override
  public VirtualFile getParent() {
    // The parent path is one segment shorter, so {a, b, c} gives {a, b}.
    String[] path = new String[this.path.length - 1];
    System.arraycopy(this.path, 0, path, 0, path.length);
    return new DefaultVirtualFile(path, "Directory");
  }

  @Override
  public String[] getPath() {
    return path.clone();
  }

  @Override
  public String getType() {
    return type;
  }

}
