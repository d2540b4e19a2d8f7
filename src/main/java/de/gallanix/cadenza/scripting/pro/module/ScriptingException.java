/*
 * Checked wrapper for a failure raised while loading or running a script.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class ScriptingException extends DisyCheckedException {

  public ScriptingException(Exception cause) {
    super(cause);
  }

}
