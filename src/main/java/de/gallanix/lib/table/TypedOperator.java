/*
 * Joins Operator with TypedObject, so each element operator also reports its name, argument class
 * and result class.
 */
package de.gallanix.lib.table;

public interface TypedOperator extends Operator, TypedObject
{
}
