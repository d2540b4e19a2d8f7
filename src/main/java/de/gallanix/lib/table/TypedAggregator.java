/*
 * Joins Aggregator with TypedObject, so implementations also report their name, argument class and
 * result class.
 */
package de.gallanix.lib.table;

public interface TypedAggregator extends Aggregator, TypedObject
{
}
