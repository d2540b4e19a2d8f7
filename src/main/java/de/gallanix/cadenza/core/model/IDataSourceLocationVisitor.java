/*
 * Callback with one method for each DataSourceLocation constant, called from that constant's
 * accept method.
 */
package de.gallanix.cadenza.core.model;

public interface IDataSourceLocationVisitor {

  void visitCentralDataSourceLocation(DataSourceLocation dataSourceLocation);

  void visitLocalDataSourceLocation(DataSourceLocation dataSourceLocation);

  void visitNoneDataSourceLocation(DataSourceLocation location);

}
