/*
 * Contract for deciding whether values of a class can be sorted, and for comparing two such
 * values.
 */
package de.gallanix.lib.common.model.table.sort;

public interface ISortingStrategy {

  public boolean isSortable(Class<?> dataClass);

  public int compare(Class<?> dataClass, Object object1, Object object2);
}
