/*
 * An immutable holder for one generated SQL statement. It keeps the full statement text, its
 * argument list, the separate SELECT, FROM, WHERE, GROUP BY and HAVING fragments, and additional
 * table statements. The list and array references are stored and returned as given, without
 * copies, so later changes made through them show up here. toString returns the full statement
 * text.
 */
package de.gallanix.lib.sqlgenerator;

import java.util.List;

public final class Statement {

  private final String statementString;
  private final String selectString;
  private final String fromString;
  private final String whereString;
  private final String groupByString;
  private final String havingString;
  private final String[] tableStatements;
  private final List statementArguments;

  public Statement(
      String statementString,
      List statementArguments,
      String selectString,
      String fromString,
      String whereString,
      String groupByString,
      String havingString,
      String[] tableStatements) {
    this.statementString = statementString;
    this.statementArguments = statementArguments;
    this.selectString = selectString;
    this.fromString = fromString;
    this.whereString = whereString;
    this.groupByString = groupByString;
    this.havingString = havingString;
    this.tableStatements = tableStatements;
  }

  public String getStatementString() {
    return statementString;
  }

  /**
   * Returns the stored list itself, so a caller that changes it also changes this statement's
   * arguments.
   */
  public List getArguments() {
    return statementArguments;
  }

  public String getSelectString() {
    return selectString;
  }

  public String getFromString() {
    return fromString;
  }

  public String getWhereString() {
    return whereString;
  }

  public String getGroupByString() {
    return groupByString;
  }

  public String getHavingString() {
    return havingString;
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  public String[] getTableStatements() {
    return tableStatements;
  }

  @Override
  public String toString() {
    return getStatementString();
  }
}
