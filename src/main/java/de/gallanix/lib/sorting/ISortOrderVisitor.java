/*
 * Visitor with one callback per sort direction, each receiving the SortOrder visited.
 */
package de.gallanix.lib.sorting;

public interface ISortOrderVisitor {

  public void visitAscending(SortOrder sortOrder);

  public void visitDescending(SortOrder sortOrder);

}
