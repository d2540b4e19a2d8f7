/*
 * Describes a join of two table descriptions, typed by one of the TYPE constants, with its join
 * conditions given as IJoin entries.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lib.sqlgenerator.IJoin;

public interface IAnsiJoinDescription extends IAnsiTableDescription
{
  int TYPE_INNER      = 0;
  int TYPE_LEFT_OUTER = 1;
  int TYPE_RIGHT_OUTER = 2;

  int getType();

  IAnsiTableDescription getLeftTable();

  IAnsiTableDescription getRightTable();

  IJoin [] getJoins();
}
