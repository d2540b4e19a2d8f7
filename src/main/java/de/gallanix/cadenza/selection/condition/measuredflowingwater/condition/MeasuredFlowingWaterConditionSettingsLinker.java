/*
 * Builds the SQL node for a measured flowing water condition. It joins the selector to the
 * condition's keys and restricts the join with the position intervals of the current result rows.
 * The interval type and function come from the specification, and the resulting node is wrapped in
 * brackets.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.SelectorSpecification;
import de.gallanix.lfu.sds.factory.statementbuilder.AbstractStatementBuilder;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.ISettingsConditionLinker;
import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.Constraint;
import de.gallanix.lib.sqlgenerator.JoinCreator;
import de.gallanix.lib.sqlgenerator.JoinList;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;

public class MeasuredFlowingWaterConditionSettingsLinker implements ISettingsConditionLinker {

  @Override
  public Node createSettingsConditionNode(AbstractStatementBuilder statementBuilder, SelectorSpecification selSpec, ConditionSpecification conSpec, JoinList joinList) {
    // Both casts require a specification made by
    // MeasuredFlowingWaterConditionModel.createConditionSpecification.
    MeasuredFlowingWaterConditionSpecification conditionSpecification = (MeasuredFlowingWaterConditionSpecification)conSpec;
    MeasuredFlowingWaterConditionModel conditionModel = (MeasuredFlowingWaterConditionModel)conditionSpecification.getModel();

    final JoinCreator joinCreator = selSpec.getJoinCreator();

    final KeyNode keyNode = statementBuilder.createSelectorJoinKey(selSpec, conditionSpecification);
    final Constraint constraints = AbstractStatementBuilder.getSelectorConstraints(selSpec, conditionSpecification);
    ValueNode valueNode = AbstractStatementBuilder.createJoinValue(conditionSpecification);

    // The intervals come in result row order; the type and function are set by adjustTypes and are
    // null if it has not run yet.
    final Node joinNode = joinCreator.createJoinWithIntervalValue(joinList, keyNode, constraints, valueNode, conditionModel.getPositionIntervals(),
      conditionSpecification.getPositionIntervalType(), conditionSpecification.getPositionIntervalFunction());
    return Builder.createBracket(joinNode);
  }
}
