/*
 * Script context that additionally gives the script access to an IResult.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.IResult;

public interface ICadenzaResultScriptContext extends ICadenzaScriptContext {

  IResult getResult();
}
