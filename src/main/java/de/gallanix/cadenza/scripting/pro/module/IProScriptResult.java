/*
 * Script result that can display itself, called after execution.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.scripting.IScriptResult;

public interface IProScriptResult extends IScriptResult {

  public void show();

}
