/*
 * A predicate that holds one value and an operator string for a column name, which the superclass
 * keeps and which may be null. The default operator is " = " with its surrounding spaces.
 * Statement generation works by double dispatch: acceptStatementVisitor calls the visitor's method
 * for this type.
 */
package de.gallanix.lib.server.db.predicate;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

/**
 * Compares a column with one value, by default with " = ".
 */
public class AtomicPredicate extends AbstractPredicate {

  private static final long serialVersionUID = 0L;

  private Object value;
  private String operator = " = "; //$NON-NLS-1$

  public AtomicPredicate(Object value) {
    this(null, value);
  }

  public AtomicPredicate(String name, Object value) {
    super(name);
    this.value = value;
  }

  @Override
  public void setValue(Object value) {
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public void setOperator(String operator) {
    // Stored as given, without any check.
    this.operator = operator;
  }

  @Override
  public String getOperator() {
    return operator;
  }

  @Override
  public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
    return statementVisitor.visitAtomicPredicate(this);
  }
}
