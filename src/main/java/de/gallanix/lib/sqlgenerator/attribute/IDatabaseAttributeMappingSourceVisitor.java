/*
 * Visitor over the three kinds of database mapping source, with a separately named method for each
 * kind instead of overloads.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public interface IDatabaseAttributeMappingSourceVisitor {

  void visitSimpleMapping(SimpleDatabaseAttributeMappingSource expressionDescription);

  void visitFunctionMapping(FunctionDatabaseAttributeMappingSource expressionDescription);

  void visitSingleParameterFunctionMapping(SingleParameterFunctionDatabaseAttributeMappingSource expressionDescription);
}
