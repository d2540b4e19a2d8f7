package de.gallanix.lib.tools.properties.datum;

/**
 * Abstraction for the values/terms that can be computed from the properties.
 */
public interface Datum {
  // No operations
}
