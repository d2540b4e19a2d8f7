package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.ISortDescription;
import de.gallanix.lfu.sds.framework.description.specialized.ITreeConditionDescription;

/**
 * Tree condition: the table sort is not part of the form (the view sorts by the first column).
 */
public class TreeConditionDescription implements ITreeConditionDescription {

  /**
   * Fixed values, inherited by subclasses: no sort attribute, ascending.
   */
  @Deprecated
  public IAttributeWithMapping getSortByAttribute() {
    return null;
  }

  @Deprecated
  public boolean isSortAscending() {
    return true;
  }

  /**
   * Null means no sort description.
   */
  public ISortDescription getSortDescription() {
    return null;
  }
}
