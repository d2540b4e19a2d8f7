/*
 * Specification for a measured flowing water condition that splits the key attribute types between
 * the tree join and the position interval restriction read by the settings linker.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.conditionspecification.TreeConditionSpecification;
import de.gallanix.lib.sqlgenerator.ConditionValueType;

import java.util.Vector;

public class MeasuredFlowingWaterConditionSpecification extends TreeConditionSpecification {

  private ConditionValueType positionIntervalType;
  private String positionIntervalFunction;

  public MeasuredFlowingWaterConditionSpecification(MeasuredFlowingWaterConditionModel conditionModel) {
    super(conditionModel);
  }

  /**
   * Needs at least two entries in each array, or it throws ArrayIndexOutOfBoundsException. For
   * types {A, B}, it returns one TypeFunction for A and stores B as the position interval type;
   * entries after the second are ignored.
   */
  protected Vector adjustTypes(ConditionValueType[] keyAttTypes, String[] keyAttFunctions) {
    final Vector typesFunctions = new Vector();
    final ConditionSpecification.TypeFunction tf = new ConditionSpecification.TypeFunction(keyAttTypes[0], keyAttFunctions[0]);
    typesFunctions.addElement(tf);
    positionIntervalType = keyAttTypes[1];
    positionIntervalFunction = keyAttFunctions[1];
    return typesFunctions;
  }

  public ConditionValueType getPositionIntervalType() {
    return positionIntervalType;
  }

  public String getPositionIntervalFunction() {
    return positionIntervalFunction;
  }
}
