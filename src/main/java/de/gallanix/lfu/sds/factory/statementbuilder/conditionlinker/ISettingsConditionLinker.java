package de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker;

import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.SelectorSpecification;
import de.gallanix.lfu.sds.factory.statementbuilder.AbstractStatementBuilder;
import de.gallanix.lib.sqlgenerator.JoinList;
import de.gallanix.lib.sqlgenerator.Node;

/** Turns the settings of one kind of condition into the restriction of the selector statement. */
public interface ISettingsConditionLinker {

  /**
   * The statement factory looks up linkers in IConditionLinkerRegistryExtension by condition type
   * name, so one implementation can serve several types.
   */
  public Node createSettingsConditionNode(AbstractStatementBuilder statementBuilder, SelectorSpecification selSpec,
      ConditionSpecification conSpec, JoinList joinList);
}
