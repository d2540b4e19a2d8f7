/*
 * Describes one select statement: projection, optional from node, where tree, group by, having and
 * a distinct flag, plus a set of imported tables. Shorter constructors fill in defaults and chain
 * to the seven-argument one, which stores everything as given.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.TableDescription;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SingleSelectNode extends SelectNode {

  /**
   * Shared empty read-only set used whenever no imported tables are supplied.
   */
  private static final Set noTables = Collections.unmodifiableSet(new HashSet());

  /**
   * Not final because the array-taking constructor replaces the mutable working set with a
   * read-only view after filling it.
   */
  private Set importedTables;
  private final AttributeCollectionNode projection;
  private final Node from;
  private final WhereNode operatorTree;
  private final AttributeCollectionNode groupBy;
  private final WhereNode having;
  private final boolean distinct;

  public SingleSelectNode(
      final AttributeCollectionNode projection,
      final WhereNode operatorTree,
      final AttributeCollectionNode groupBy,
      final WhereNode having) {
    // Chains with distinct false and a null from node.
    this(false, projection, null, operatorTree, groupBy, having);
  }

  public SingleSelectNode(
      final boolean distinct,
      final AttributeCollectionNode projection,
      final Node from,
      final WhereNode operatorTree,
      final AttributeCollectionNode groupBy,
      final WhereNode having) {
    this(distinct, noTables, projection, from, operatorTree, groupBy, having);
  }

  public SingleSelectNode(
      final TableDescription[] importedTables,
      final AttributeCollectionNode projection,
      final Node from,
      final WhereNode operatorTree,
      final AttributeCollectionNode groupBy,
      final WhereNode having) {
    // A mutable set is passed down first so the loop can add to it; duplicate tables collapse into
    // one entry.
    this(false, new HashSet(), projection, from, operatorTree, groupBy, having);
    for (int i = 0; i < importedTables.length; i++) {
      this.importedTables.add(importedTables[i]);
    }
    // Wrapping afterwards makes the result read-only for callers of getImportedTables.
    this.importedTables = Collections.unmodifiableSet(this.importedTables);
  }

  public SingleSelectNode(
      final boolean distinct,
      final Set importedTables,
      final AttributeCollectionNode projection,
      final Node from,
      final WhereNode operatorTree,
      final AttributeCollectionNode groupBy,
      final WhereNode having) {
    this.distinct = distinct;
    this.importedTables = importedTables;
    this.projection = projection;
    this.from = from;
    this.operatorTree = operatorTree;
    this.groupBy = groupBy;
    this.having = having;
  }

  /**
   * Membership is decided by the set's contains, so a HashSet matches through TableDescription's
   * equals and hashCode.
   */
  public boolean isImported(final TableDescription table) {
    return importedTables.contains(table);
  }

  public Set getImportedTables() {
    return importedTables;
  }

  public boolean isDistinct() {
    return distinct;
  }

  public AttributeCollectionNode getProjection() {
    return projection;
  }

  public Node getFrom() {
    return from;
  }

  public WhereNode getOperatorTree() {
    return operatorTree;
  }

  public AttributeCollectionNode getGroupBy() {
    return groupBy;
  }

  public WhereNode getHaving() {
    return having;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitSingleSelectNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return true;
  }

}
