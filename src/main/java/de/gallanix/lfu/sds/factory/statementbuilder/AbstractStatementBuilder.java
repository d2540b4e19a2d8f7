/*
 * Turns a selector specification into the restriction nodes of a SQL statement.
 * createRestrictionNodes walks the condition specifications and lets createConditionNode build one
 * bracketed node per condition. All of these share one JoinList, into which the join helpers
 * collect joins; those are appended after the selectable's own fixed joins and requirements. Each
 * condition node comes from three parts of the selector's link to the condition: the selector key,
 * an optional constraint path and the condition's values as a value node. A linker registered for
 * the condition's type replaces this built-in handling.
 */
package de.gallanix.lfu.sds.factory.statementbuilder;

import de.gallanix.lfu.sds.client.model.condition.BBConditionModel;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.SelectorSpecification;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.IConditionLinkerRegistryExtension;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.ISettingsConditionLinker;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.IRestrictionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectableDescription;
import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.ConditionValueType;
import de.gallanix.lib.sqlgenerator.ConstraintSpecification;
import de.gallanix.lib.sqlgenerator.Constraint;
import de.gallanix.lib.sqlgenerator.IJoin;
import de.gallanix.lib.sqlgenerator.JoinCreator;
import de.gallanix.lib.sqlgenerator.JoinList;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Base of the statement builders: links the conditions of a selector to its table (through the
 * selector's condition links) and adds the selector's joins and restrictions.
 */
public abstract class AbstractStatementBuilder extends Builder {

  /**
   * Null means no linker lookup; every condition then goes through the built-in model-type
   * dispatch.
   */
  private final IConditionLinkerRegistryExtension linkers;

  protected AbstractStatementBuilder(IConditionLinkerRegistryExtension linkers) {
    this.linkers = linkers;
  }

  /** The selector's key attributes that the given condition's values are compared with. */
  public KeyNode createSelectorJoinKey(SelectorSpecification selSpec, ConditionSpecification conSpec) {
    IConditionLinkDescription link = selSpec.getConditionLink(conSpec);
    // The key columns and their functions come from the selector's link, so they have to line up
    // with the value columns that createJoinValue builds from the same link.
    return createKey(link.getMapping(), link.getMappingFunctions());
  }

  /** The join path from the selector's table to the condition's key, or null for a direct link. */
  public static Constraint getSelectorConstraints(SelectorSpecification selSpec, ConditionSpecification conSpec) {
    // getConditionLink fails through Ensure when the selector has no link for this condition, so a
    // missing link never reaches the null check below.
    ConstraintSpecification constraints = selSpec.getConditionLink(conSpec).getConstraints();
    // A missing specification and one without elements both count as a direct link.
    if (constraints == null || constraints.getConstraintElementCount() == 0) {
      return null;
    }
    return createConstraint(constraints);
  }

  /** The condition's values as value node; columns beyond the link's take its first type. */
  public static ValueNode createJoinValue(ConditionSpecification conSpec) {
    // Unlike the private overload, this finds the link through the condition model's own selector
    // model instead of a given selector specification.
    return createJoinValue(conSpec, conSpec.getModel().getSelectorModel().getSelectorDescription().getConditionLink(conSpec.getDescription()));
  }

  private static ValueNode createJoinValue(ConditionSpecification conSpec, IConditionLinkDescription link) {
    TableModel values = conSpec.getValueTable();
    ConditionValueType[] linkTypes = conSpec.getValueTypes(link);
    String[] linkFunctions = conSpec.getValueFunctions(link);
    // Types and functions are stretched to cover every value column; a column beyond the link's
    // arrays reuses the last entry, since Math.min clamps the index to length minus one. Example:
    // 3 value columns and 2 link types give count 3, and column 2 takes linkTypes[1]. With more
    // link entries than columns, count follows the link.
    int count = Math.max(values.getColumnCount(), linkTypes.length);
    ConditionValueType[] types = new ConditionValueType[count];
    String[] functions = new String[count];
    for (int i = 0; i < count; i++) {
      types[i] = linkTypes[Math.min(i, linkTypes.length - 1)];
      functions[i] = linkFunctions[Math.min(i, linkFunctions.length - 1)];
    }
    return createValue(values, types, functions);
  }

  /** The restriction of the selector by one condition with chosen values. */
  protected Node createConditionNode(SelectorSpecification selSpec, ConditionSpecification conSpec, JoinList joinList) {
    // A registered linker takes precedence over every built-in kind below and receives this
    // builder, so it can reuse the public helpers.
    ISettingsConditionLinker linker = linkers == null ? null
        : linkers.getSettingsConditionLinker(conSpec.getDescription().getType());
    if (linker != null) {
      return linker.createSettingsConditionNode(this, selSpec, conSpec, joinList);
    }
    KeyNode key = createSelectorJoinKey(selSpec, conSpec);
    Constraint constraints = getSelectorConstraints(selSpec, conSpec);
    ValueNode value = createJoinValue(conSpec, selSpec.getConditionLink(conSpec));
    JoinCreator joins = selSpec.getJoinCreator();
    ConditionModel model = conSpec.getModel();
    IConditionDescription conDesc = conSpec.getDescription();
    // Checked in this order, and the first matching model class wins; a model of none of these
    // kinds, such as a table condition, gets a plain join of key and values. Every result is
    // wrapped in a bracket so that it combines as one unit with the other restrictions.
    if (model instanceof ValueIntervalConditionModel) {
      return createBracket(joins.createValueIntervalJoin(joinList, key, constraints, value));
    }
    if (model instanceof TimeConditionModel) {
      return createBracket(joins.createBetween(joinList, key, constraints, value));
    }
    if (model instanceof BBConditionModel) {
      return createBracket(joins.createRectangle(joinList, key, constraints, value));
    }
    if (model instanceof PolygonConditionModel) {
      return createBracket(joins.createPolygonJoin(joinList, key, constraints, value, conDesc.getRelation(), conDesc.getBoundingBoxRelation()));
    }
    if (model instanceof DistanceConditionModel) {
      return createBracket(createCollectingDistanceJoin(joinList, key, constraints, value, conDesc.getRelation()));
    }
    if (model instanceof FormConditionModel) {
      // The comparison operator is the one currently selected in the form condition's operator
      // model.
      return createBracket(joins.createOperator(joinList, key, ((FormConditionModel) model).getOperatorModel().getSelectedOperator(), constraints, value));
    }
    return createBracket(joins.createJoin(joinList, key, constraints, value));
  }

  /** Restrictions of all conditions with values, the collected joins and the selectable's own ones. */
  protected Node[] createRestrictionNodes(SelectorSpecification selSpec, ISelectableDescription selectable) {
    // One join list serves all conditions of this statement, so the joins the join creator
    // collects while building the condition nodes all end up in this list.
    JoinList joinList = new JoinList();
    List<Node> nodes = new ArrayList<Node>();
    for (ConditionSpecification conSpec : selSpec.getConditionSpecifications()) {
      nodes.add(createConditionNode(selSpec, conSpec, joinList));
    }
    // Order of the result: condition nodes in specification order, then the selectable's fixed
    // joins and requirements, then the joins collected from the conditions.
    nodes.addAll(createSelectableNodes(selectable));
    // Read only after all condition nodes exist, because those calls are what fill the list.
    for (IJoin join : joinList.getJoins()) {
      nodes.add(createJoinNode(join));
    }
    return nodes.toArray(new Node[nodes.size()]);
  }

  /** The fixed joins and restrictions of a selector or condition table. */
  protected static List<Node> createSelectableNodes(ISelectableDescription selectable) {
    List<Node> nodes = new ArrayList<Node>();
    // Either list may be null; it then contributes nothing.
    if (selectable.getJoin() != null) {
      for (IJoin join : selectable.getJoin()) {
        nodes.add(createJoinNode(join));
      }
    }
    if (selectable.getRequire() != null) {
      for (IRestrictionDescription require : selectable.getRequire()) {
        // Each requirement compares one attribute, with its optional function, against a constant
        // value through its operator; the outer flag is passed on to the operator node.
        KeyNode key = createKey(createAttribute(require.getAttribute(), require.getFunction()));
        nodes.add(createOperator(key, require.isOuter(), require.getOperator(), createValue(require.getValue())));
      }
    }
    return nodes;
  }

  private static Node createJoinNode(IJoin join) {
    // Both sides keep their own function and outer flag; the relation comes from the join
    // description.
    return createJoin(createAttribute(join.getLeftAttribute(), join.getLeftFunction()), join.isLeftOuter(),
        createAttribute(join.getRightAttribute(), join.getRightFunction()), join.isRightOuter(), join.getRelation());
  }
}
