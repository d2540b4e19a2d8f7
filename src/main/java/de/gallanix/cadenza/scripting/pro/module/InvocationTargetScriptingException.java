/*
 * Carries a ScriptingException through code that may only throw InvocationTargetException, so
 * throwCause can rethrow it with its own type.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.scripting.ScriptingException;

import java.lang.reflect.InvocationTargetException;

public class InvocationTargetScriptingException extends InvocationTargetException {

  public InvocationTargetScriptingException(ScriptingException e) {
    super(e);
  }

  public void throwCause() throws ScriptingException {
    throw (ScriptingException) getCause();
  }

}
