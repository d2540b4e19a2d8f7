/*
 * Builds SQL statements for two cases: a selector's result or row count, restricted by its
 * conditions, and the distinct values one condition offers. Each public method wraps its node
 * construction in an anonymous AbstractStatementBuilder and hands it to the SQL generator chosen
 * by name, with the identity function transformation. The linker registry given at construction is
 * passed to every builder. Condition types with a registered linker are therefore restricted
 * through that linker; without a registry only the built-in condition kinds apply.
 */
package de.gallanix.lfu.sds.factory;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.factory.statementbuilder.AbstractStatementBuilder;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.IConditionLinkerRegistryExtension;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectableDescription;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.SQLGenerator;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.StatementGeneratorType;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

/**
 * Creates the SQL statements of selectors and conditions through the SQL generator of the data
 * source's statement generator type. Condition values become statement parameters.
 */
public class SQLStatementFactory {

  /**
   * May be null (no-argument constructor); the builders then skip the linker lookup and use only
   * their built-in condition handling.
   */
  private final IConditionLinkerRegistryExtension linkers;

  public SQLStatementFactory() {
    this(null);
  }

  public SQLStatementFactory(IConditionLinkerRegistryExtension linkers) {
    this.linkers = linkers;
  }

  /** The selector's result query (or, with count, the query of its row count). */
  public Statement createSelectorStatement(final SelectorSpecification selSpec, final boolean count, String generatorName) {
    // The select node is built when the generator asks the builder for it; selSpec and count are
    // captured from this call, and the restrictions come from every condition specification of the
    // selector plus the selector's own joins and requirements.
    AbstractStatementBuilder builder = new AbstractStatementBuilder(linkers) {
      @Override
      public Node buildSelectNode() {
        ISelectableDescription selector = selSpec.getDescription();
        return createStatement(count, true, createAttributes(getMappings(selector.getAttributes())), null,
            createRestrictionNodes(selSpec, selector), new AttributeNode[0], new WhereNode(new Node[0]));
      }
    };
    return getGenerator(generatorName).createStatement(builder, FunctionTransformerParameters.IDENTITY);
  }

  /** The distinct values a condition offers, read from the condition's own table. */
  public Statement createConditionStatement(ConditionModel conditionModel, String generatorName) {
    final IConditionDescription condition = conditionModel.getDescription();
    // The value attributes are resolved now, outside the builder; their mappings define the select
    // columns in this order.
    final IAttributeWithMapping[] attributes = conditionModel.getValueAttributes();
    AbstractStatementBuilder builder = new AbstractStatementBuilder(linkers) {
      @Override
      public Node buildSelectNode() {
        // Only the condition table's fixed joins and requirements restrict this query; no selector
        // and no other condition takes part.
        Node[] restrictions = createSelectableNodes(condition).toArray(new Node[0]);
        return createStatement(false, true, createAttributes(getMappings(attributes)), null,
            restrictions, new AttributeNode[0], new WhereNode(new Node[0]));
      }
    };
    return getGenerator(generatorName).createStatement(builder, FunctionTransformerParameters.IDENTITY);
  }

  private static IDatabaseAttributeMappingSource[] getMappings(IAttributeWithMapping[] attributes) {
    IDatabaseAttributeMappingSource[] mappings = new IDatabaseAttributeMappingSource[attributes.length];
    for (int i = 0; i < attributes.length; i++) {
      // Every attribute must carry a database mapping; the result keeps the input order, so
      // mapping i belongs to attribute i.
      mappings[i] = attributes[i].getRequiredDatabaseMapping();
    }
    return mappings;
  }

  /** The generator named by the data source; plain SQL (the MSSQL dialect) if it names none. */
  private static SQLGenerator getGenerator(String generatorName) {
    StatementGeneratorType type = generatorName == null ? null : StatementGeneratorType.getByName(generatorName);
    // Whenever getByName yields null, the fallback is the same as for a missing name, so a null
    // name and an unresolved one both give the MSSQL generator.
    return (type == null ? StatementGeneratorType.MSSQL_GENERATOR_TYPE : type).getSqlGenerator();
  }
}
