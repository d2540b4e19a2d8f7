package de.gallanix.lib.server.db.description;

/**
 * Fixed set of aggregation choices: NONE plus SUM, AVG, MAX, MIN and COUNT.
 */
public enum AggregationConstants {
    NONE, SUM, AVG, MAX, MIN, COUNT
}
