package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.ITableConditionDescription;

import java.util.ArrayList;
import java.util.List;

/** Condition whose values are rows of a table; chosen rows form the result. */
public abstract class TableConditionModel extends ConditionModel {

  protected TableConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  /** The table specific part of the description, or null if the repository gives none. */
  public ITableConditionDescription getTableConditionDescription() {
    // A null description part or one of another type also gives null, since instanceof is false
    // for both.
    return conDesc.getSpecializedConditionDescription() instanceof ITableConditionDescription
        ? (ITableConditionDescription) conDesc.getSpecializedConditionDescription()
        : null;
  }

  /** Only the condition's projection columns are read into the value table. */
  @Override
  public IAttributeWithMapping[] getValueAttributes() {
    return getConditionProjectionColumns(conDesc.getAttributes());
  }

  /** The given columns that belong to the condition's value table. */
  public IAttributeWithMapping[] getConditionProjectionColumns(IAttributeWithMapping[] columns) {
    List<IAttributeWithMapping> result = new ArrayList<IAttributeWithMapping>();
    // Keeps the input order; an empty input gives an empty array.
    for (IAttributeWithMapping column : columns) {
      if (isConditionProjectionColumn(column)) {
        result.add(column);
      }
    }
    return result.toArray(new IAttributeWithMapping[result.size()]);
  }

  /**
   * Hook for subclasses. Here every column passes, so getValueAttributes returns all the
   * description's attributes.
   */
  protected boolean isConditionProjectionColumn(IAttributeWithMapping projectionColumnDescription) {
    return true;
  }
}
