/*
 * Groups the modifications for one column attribute. The visibility modification is the only
 * member, and the constructor registers it in the aggregated chain. getModifiedAttribute therefore
 * applies it, and isUnmodified reflects whether a visibility value is set.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

public class ColumnAttributeModificationSet implements IColumnAttributeModificationSet {

  private final AggregatedColumnAttributeModification aggregatedAttributes =
      new AggregatedColumnAttributeModification();

  private final VisibilityColumnAttributeModification visibleAttributeModification =
      new VisibilityColumnAttributeModification();

  public ColumnAttributeModificationSet() {
    // Registers the same instance that the getter returns, so values set through the getter take
    // effect in getModifiedAttribute.
    aggregatedAttributes.addModification(getVisibleAttributeModification());
  }

  @Override
  public VisibilityColumnAttributeModification getVisibleAttributeModification() {
    return visibleAttributeModification;
  }

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    return aggregatedAttributes.getModifiedAttribute(columnAttribute);
  }

  @Override
  public boolean isUnmodified() {
    return !visibleAttributeModification.isModified();
  }
}
