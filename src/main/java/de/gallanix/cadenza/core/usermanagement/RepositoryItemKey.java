/*
 * Identifies a repository item by a repository reference (name plus location) and an item name,
 * and converts it to and from a qualified string. The qualified form is the location prefix, then
 * the repository name if any, then ':' if that part is non-empty, then the item name with ':'
 * escaped by the StringEscaper. createItemKey parses this form back by splitting at the first
 * unescaped ':'. Equality and hashing use both the reference and the item name, so keys work as
 * map keys.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.lib.basics.StringEscaper;

import net.gallanix.commons.core.util.ObjectUtilities;

public class RepositoryItemKey implements IRepositoryItemKey {

  /** {@link StringEscaper} used for escaping item names */
  private final static StringEscaper escaper = new StringEscaper(":"); //$NON-NLS-1$

  /**
   * Parses repoKey to keep its location and item name, but replaces its repository name with
   * fixRepositoryName.
   */
  public static IRepositoryItemKey createForFixRepositoryName(
      final String repoKey,
      final String fixRepositoryName) {
    final RepositoryItemKey repositoryItemKey = createItemKey(repoKey);
    final RepositoryLocation location = repositoryItemKey.getRepositoryReference()
        .getRepositoryLocation();
    final String itemName = repositoryItemKey.getItemName();
    return new RepositoryItemKey(fixRepositoryName, location, itemName);
  }

  private final RepositoryReference repositoryReference;

  private final String itemName;

  public RepositoryItemKey(
      final String repositoryName,
      final RepositoryLocation location,
      final String itemName) {
    this(new RepositoryReference(repositoryName, location), itemName);
  }

  public RepositoryItemKey(
      final RepositoryReference repositoryReference,
      final String itemName) {
    this.repositoryReference = repositoryReference;
    this.itemName = itemName;
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return this.repositoryReference;
  }

  @Override
  public String getItemName() {
    return this.itemName;
  }

  @Override
  public int hashCode() {
    // Combines the reference hash with 31 times the item-name hash, matching the two fields
    // compared in equals.
    return this.repositoryReference.hashCode() + 31 * ObjectUtilities.getHashCode(this.itemName);
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof RepositoryItemKey)) {
      return false;
    }
    final RepositoryItemKey other = (RepositoryItemKey) obj;
    return this.repositoryReference.equals(other.repositoryReference)
        && ObjectUtilities.equals(this.itemName, other.itemName);
  }

  @Override
  public String toString() {
    return getQualifiedName();
  }

  @Override
  public String getQualifiedName() {
    return qualify(
        this.repositoryReference.getRepositoryName(),
        this.repositoryReference.getRepositoryLocation(),
        this.itemName);
  }

  public static String qualify(
      final String repositoryName,
      final RepositoryLocation repositoryLocation,
      final String itemName) {
    String result = repositoryLocation.getPrefix();
    if (repositoryName != null) {
      result = result + repositoryName;
    }
    // The ':' is added only when prefix plus repository name is non-empty; otherwise the result is
    // just the escaped item name.
    if (result.length() > 0) {
      result = result + ":";
    }
    return result + escapeItemName(itemName);
  }

  public static RepositoryItemKey createItemKey(final String qualifiedName) {
    return createItemKey(null, qualifiedName);
  }

  public static RepositoryItemKey createItemKey(
      final String defaultRepositoryName,
      final String qualifiedName) {
    String repositoryName = defaultRepositoryName;
    boolean local = false;
    int publishPos = -1;
    // find the first separator that is not escaped
    do {
      // For "repo:a\:b" the ':' at index 4 follows 'o' and is accepted. For "a\:b" the only ':'
      // follows '\\', so the search continues from index 3, finds none and ends at -1.
      publishPos = qualifiedName.indexOf(':', publishPos + 1);
    }
    while (((publishPos > 0) && (qualifiedName.charAt(publishPos - 1) == '\\')));
    if (publishPos >= 0) {
      repositoryName = qualifiedName.substring(0, publishPos);
    }
    // A repository name that starts with the LOCAL prefix marks a local item; the prefix is
    // stripped, and if nothing remains the name becomes null.
    if (repositoryName != null
        && repositoryName.startsWith(RepositoryLocation.LOCAL.getPrefix())) {
      repositoryName = repositoryName.substring(RepositoryLocation.LOCAL
          .getPrefix()
          .length());
      local = true;
      if (repositoryName.equals("")) {
        repositoryName = null;
      }
    }
    // publishPos + 1 is 0 when no separator was found, so the whole string is unescaped as the
    // item name and the default repository name is kept.
    final String itemName = unescapeItemName(qualifiedName.substring(publishPos + 1));
    // The location is LOCAL if the local prefix was found and removed; otherwise it is CENTRAL.
    return new RepositoryItemKey(repositoryName, local
        ? RepositoryLocation.LOCAL
        : RepositoryLocation.CENTRAL, itemName);
  }

  /**
   * Static counterpart of getQualifiedName that works on any IRepositoryItemKey implementation.
   */
  public static String qualify(final IRepositoryItemKey itemRef) {
    return qualify(
        itemRef.getRepositoryReference().getRepositoryName(),
        itemRef.getRepositoryReference().getRepositoryLocation(),
        itemRef.getItemName());
  }

  private static String escapeItemName(final String itemName) {
    return escaper.escape(itemName);
  }

  private static String unescapeItemName(final String escapedItemName) {
    return escaper.unescape(escapedItemName);
  }

}
