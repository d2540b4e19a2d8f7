/*
 * Identity of a tree node: an id name used for lookup and a sort name, both required to be
 * non-null, where the one-argument constructor uses the id name for both.
 */
package de.gallanix.cadenza.core.navigator;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class NodeId implements INodeId {

  private static final ToStringStyle TO_STRING_STYLE = new ToStringStyle() {
    {
      setUseShortClassName(true);
      setUseIdentityHashCode(false);
    }
  };

  private final String idName;
  private final String sortOrderName;

  public NodeId(final String idName) {
    this(idName, idName);
  }

  public NodeId(final String idName, final String sortOrderName) {
    Ensure.ensureArgumentNotNull(sortOrderName);
    Ensure.ensureArgumentNotNull(idName);

    this.idName = idName;
    this.sortOrderName = sortOrderName;
  }

  @Override
  public int hashCode() {
    // Hashing only the id name stays consistent with equals, which also compares the sort name,
    // because equal ids always share their id name.
    return idName.hashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof NodeId)) {
      return false;
    }
    final NodeId other = (NodeId) obj;
    // Equality uses both names while RawNavigatorTree matches children by id name alone, so
    // NodeId("a", "1") and NodeId("a", "2") are unequal yet still collide as sibling duplicates.
    return idName.equals(other.idName) && sortOrderName.equals(other.sortOrderName);
  }

  @Override
  public String getIdName() {
    return idName;
  }

  @Override
  public String getSortOrderIdName() {
    return sortOrderName;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, TO_STRING_STYLE);
  }
}
