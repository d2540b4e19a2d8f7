/*
 * Chains column attribute modifications. getModifiedAttribute passes the output of each registered
 * modification into the next one, in the order they were added; with A added before B, the result
 * is B applied to A's result. With nothing registered, the input comes back unchanged.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import java.util.ArrayList;
import java.util.List;

public class AggregatedColumnAttributeModification implements IColumnAttributeModification {

  private final List<IColumnAttributeModification> allModifications =
      new ArrayList<IColumnAttributeModification>();

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    IColumnAttribute modifiedAttribute = columnAttribute;
    for (IColumnAttributeModification modification : allModifications) {
      modifiedAttribute = modification.getModifiedAttribute(modifiedAttribute);
    }
    return modifiedAttribute;
  }

  public void addModification(IColumnAttributeModification modification) {
    allModifications.add(modification);
  }
}
