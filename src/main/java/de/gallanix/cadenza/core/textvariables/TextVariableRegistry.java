/*
 * Holds the known text variables in one static map keyed by name, shared across all callers. The
 * static block fills it with the four built-in variables when the class loads.
 */
package de.gallanix.cadenza.core.textvariables;

import java.util.HashMap;
import java.util.Map;

public class TextVariableRegistry {

  private static Map<String, ITextVariable> variables = new HashMap<String, ITextVariable>();

  static {
    reset();
  }

  public static void registerVariable(ITextVariable variable) {
    // Registering a second variable under a name already present replaces the first.
    variables.put(variable.getName(), variable);
  }

  /**
   * Clears the map first, so any custom registrations are dropped and only the four built-in
   * variables remain.
   */
  public static void reset() {
    clear();
    registerVariable(new DateVariable());
    registerVariable(new PageNumberVariable());
    registerVariable(new PageCountVariable());
    registerVariable(new DistinctAttributeValueVariable());
  }

  public static ITextVariable getVariable(String name) {
    return variables.get(name);
  }

  public static void clear() {
    variables.clear();
  }

  public static ITextVariable[] getVariables() {
    return variables.values().toArray(new ITextVariable[variables.size()]);
  }
}
