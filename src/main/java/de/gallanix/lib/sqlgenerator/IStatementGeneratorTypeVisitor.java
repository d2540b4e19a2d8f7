package de.gallanix.lib.sqlgenerator;

/**
 * Visitor with one parameterless callback per statement generator type, letting callers branch on
 * the generator kind without type checks.
 */
public interface IStatementGeneratorTypeVisitor {
  public void visitOracleSpatialStatementGeneratorType();
  public void visitOracleGserverStatementGeneratorType();
  
  public void visitMssqlStatementGeneratorType();
  
  public void visitInformixStatementGeneratorType();
  
  public void visitAccessStatementGeneratorType();
  
  public void visitDb2StatementGeneratorType();
}
