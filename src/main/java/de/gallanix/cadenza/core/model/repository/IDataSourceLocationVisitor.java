/*
 * Visitor callbacks for the three kinds of data source location (central, local and none); each
 * receives the DataSourceLocation being visited.
 */
package de.gallanix.cadenza.core.model.repository;

public interface IDataSourceLocationVisitor {

  public void visitCentralDataSourceLocation(DataSourceLocation location);

  public void visitLocalDataSourceLocation(DataSourceLocation location);

  public void visitNoneDataSourceLocation(DataSourceLocation location);

}
