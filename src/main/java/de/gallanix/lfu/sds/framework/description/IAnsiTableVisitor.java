/*
 * Visitor with one overload per table description kind: single table or join.
 */
package de.gallanix.lfu.sds.framework.description;

public interface IAnsiTableVisitor
{
  Object visit( ISingleAnsiTableDescription ansiTableDescription);

  Object visit( IAnsiJoinDescription ansiJoinDescription);
}
