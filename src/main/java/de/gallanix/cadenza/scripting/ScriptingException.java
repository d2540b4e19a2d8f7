/*
 * Checked wrapper that script execution uses for compile, read, instantiation and access failures.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class ScriptingException extends DisyCheckedException {

  public ScriptingException(Exception e) {
    super(e);
  }
}
