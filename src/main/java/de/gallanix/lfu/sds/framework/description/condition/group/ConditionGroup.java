/*
 * Immutable description of one group of conditions: a name, a display name, the names of the
 * member conditions, an expand state and two flags for single selection and required selection.
 * The constructor runs Ensure's not-null check on every reference argument, while the two booleans
 * need none.
 */
package de.gallanix.lfu.sds.framework.description.condition.group;

import de.gallanix.lfu.sds.framework.description.ConditionGroupExpandState;
import de.gallanix.lfu.sds.framework.description.IConditionGroup;

import net.gallanix.commons.core.util.Ensure;

public class ConditionGroup implements IConditionGroup {

  private final String[] conditionNames;

  private final String name;
  private final String printName;
  private final ConditionGroupExpandState expandState;
  private final boolean singleSelection;
  private final boolean selectionRequired;

  public ConditionGroup(String name, String printName, boolean singleSelection, boolean selectionRequired,
      ConditionGroupExpandState expandState, String[] conditionNames) {
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(printName);
    Ensure.ensureArgumentNotNull(conditionNames);
    Ensure.ensureArgumentNotNull(expandState);
    this.name = name;
    this.printName = printName;
    this.singleSelection = singleSelection;
    this.selectionRequired = selectionRequired;
    this.expandState = expandState;
    // The array is stored as passed and getConditionNames returns that same reference, so later
    // changes by the caller or a reader show through this group.
    this.conditionNames = conditionNames;
  }

  public String getName() {
    return name;
  }

  public String getPrintName() {
    return printName;
  }

  public String[] getConditionNames() {
    return conditionNames;
  }

  public boolean isSingleSelection() {
    return singleSelection;
  }

  public boolean isSelectionRequired() {
    return selectionRequired;
  }

  public ConditionGroupExpandState getExpandState() {
    return expandState;
  }
}
