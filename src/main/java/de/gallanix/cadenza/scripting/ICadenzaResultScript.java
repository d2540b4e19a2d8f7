/*
 * Contract for a script that works on a result context and returns T.
 */
package de.gallanix.cadenza.scripting;

public interface ICadenzaResultScript<T extends IScriptResult> extends IScript {

  public T call(ICadenzaResultScriptContext context);

}
