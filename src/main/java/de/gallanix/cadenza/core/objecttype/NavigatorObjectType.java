package de.gallanix.cadenza.core.objecttype;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Describes a navigator type by name, optional directory, prefix and file extension.
 */
public class NavigatorObjectType implements IRepositoryObjectType {

  /**
   * Directory and extension are null here, and the prefix is empty.
   */
  public NavigatorObjectType(String objectTypeName) {
    this(objectTypeName, null);
  }

  /**
   * This creates a new NavigatorObjectType with a directory but no extension.
   *
   * @param type The type-name.
   * @param directory Directory name for this type, may be null.
   */
  public NavigatorObjectType(String type, String directory) {
    this(type, directory, null);
  }

  /**
   * This creates a new NavigatorObjectType with an empty prefix.
   *
   * @param type The type-name.
   * @param directory Directory name for this type, may be null.
   * @param extension The extension; a leading '.' is added if missing.
   */
  public NavigatorObjectType(String type, String directory, String extension) {
    this(type, directory, "", extension);
  }

  /**
   * This creates a new NavigatorObjectType.
   *
   * @param name The type-name.
   * @param directory Directory name for this type, may be null.
   * @param prefix The prefix for this type.
   * @param extension The extension; a leading '.' is added if missing.
   */
  public NavigatorObjectType(String name, String directory, String prefix, String extension) {
    this.name = name;
    this.directory = directory;
    this.prefix = prefix;
    // An empty extension would fail here in charAt(0), so pass null for no extension; "cnd"
    // becomes ".cnd" and ".cnd" is kept.
    if (extension != null && extension.charAt(0) != '.') {
      this.extension = '.' + extension;
    }
    else {
      this.extension = extension;
    }
  }

  private final String name;
  private final String directory;
  private final String extension;
  private final String prefix;

  public String getName() {
    return name;
  }

  @Override
  public String getDirectory() {
    return directory;
  }

  public String getExtension() {
    return extension;
  }

  public String getPrefix() {
    return prefix;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof NavigatorObjectType)) {
      return false;
    }
    NavigatorObjectType other = (NavigatorObjectType) object;
    // Name must be non-null, since it is dereferenced here and in hashCode; the other fields may
    // be null.
    return name.equals(other.name)
        && ObjectUtilities.equals(directory, other.directory)
        && ObjectUtilities.equals(prefix, other.prefix)
        && ObjectUtilities.equals(extension, other.extension);
  }

  @Override
  public int hashCode() {
    // Hashing only on name stays consistent with equals, which compares all four fields.
    return name.hashCode();
  }

  @Override
  public String toString() {
    return getClass().getName() + "{" + name + ", " + directory + ", " + prefix + ", " + extension
        + "}";
  }

}
