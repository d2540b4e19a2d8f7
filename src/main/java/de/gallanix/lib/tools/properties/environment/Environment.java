package de.gallanix.lib.tools.properties.environment;

import de.gallanix.lib.tools.properties.datum.Datum;

/**
 * Abstraction for the environment over which the evaluator evaluates its operations.
 * Basically maps variable-symbols to values without hiding the context within an environment.
 */
public interface Environment {

  /**
   * Resolves a datum naming a variable to its value datum; each implementation decides how an
   * unknown name is handled.
   */
  Datum lookup(Datum datum);

}
