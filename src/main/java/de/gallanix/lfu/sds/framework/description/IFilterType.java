/*
 * A StringFilter that can also turn a column expression into an SQL-generator Node, the filter
 * expression for that column.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lib.sqlgenerator.Node;

import net.gallanix.commons.core.string.StringFilter;

public interface IFilterType extends StringFilter {

  public Node getFilterExpression(String columnExpression);
}
