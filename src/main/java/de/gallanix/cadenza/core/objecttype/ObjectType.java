/*
 * Describes an object type by name, directory, prefix and extension, and compares types by all
 * four. Shorter constructors delegate to the four-argument one, which normalises the extension.
 */
package de.gallanix.cadenza.core.objecttype;

import java.io.Serializable;

import net.gallanix.commons.core.util.ObjectUtilities;

public class ObjectType implements Serializable {

  private String name;
  private final String directory;
  private final String extension;
  private final String prefix;

  /**
   * Gives an empty prefix, not null, so equals tells these apart from null-prefix types.
   */
  public ObjectType(String name, String directory, String extension) {
    this(name, directory, "", extension);
  }

  public ObjectType(String type, String directory) {
    this(type, directory, null);
  }

  public ObjectType(String name, String directory, String prefix, String extension) {
    super();
    this.name = name;
    this.directory = directory;
    this.prefix = prefix;
    // Prepends a missing dot, so "csv" and ".csv" both become ".csv"; a non-null extension must be
    // non-empty, as its first character is read.
    if ((extension != null) && (extension.charAt(0) != '.')) {
      this.extension = '.' + extension;
    }
    else {
      this.extension = extension;
    }
  }

  public ObjectType(String objectTypeName) {
    this(objectTypeName, null);
  }

  public String getName() {
    return name;
  }

  public String getDirectory() {
    return directory;
  }

  public String getExtension() {
    return extension;
  }

  @Override
  public boolean equals(Object object) {
    // Calls equals on name directly, so a null name throws; the other fields may be null.
    if (!(object instanceof ObjectType)) {
      return false;
    }
    ObjectType other = ((ObjectType) object);
    // @formatter:off
    return name.equals(other.name) &&
            ObjectUtilities.equals(directory, other.directory) &&
            ObjectUtilities.equals(prefix, other.prefix) &&
            ObjectUtilities.equals(extension, other.extension);
    // @formatter:on
  }

  /**
   * Uses the same four fields as equals, so equal types share a hash code.
   */
  @Override
  public int hashCode() {
    // @formatter:off
    return name.hashCode() + 3 * ObjectUtilities.getHashCode(directory) +
            7 * ObjectUtilities.getHashCode(prefix) + 13 * ObjectUtilities.getHashCode(extension);
    // @formatter:on
  }

  @Override
  public String toString() {
    // @formatter:off
    return getClass().getName() + '{' + name + ", " + directory + ", " + prefix + ", " + extension +
            '}';
    // @formatter:on
  }

  public String getPrefix() {
    return prefix;
  }
}
