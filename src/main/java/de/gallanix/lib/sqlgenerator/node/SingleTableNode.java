/*
 * Names one table in a from clause. Two such nodes are equal when their tables are equal, and both
 * the string form and the hash code come from the table's string form.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.TableDescription;

public class SingleTableNode extends AnsiTableNode {

  private final TableDescription table;

  public SingleTableNode(final TableDescription table) {
    this.table = table;
  }

  public TableDescription getTable() {
    return table;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitSingleTableNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

  @Override
  public String toString() {
    // Delegates to the table, so a null table fails here and in equals and hashCode.
    return table.toString();
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof SingleTableNode && table.equals(((SingleTableNode) o).getTable());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }
}
