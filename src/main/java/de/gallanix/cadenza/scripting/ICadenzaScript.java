package de.gallanix.cadenza.scripting;

/**
 * Groovy plugins for Cadenza should implement this interface in order to get
 * called from within Cadenza. Cadenza will call the {@link #call(ICadenzaScriptContext)}
 * method of an instance of the implementing class, providing an
 * {@link ICadenzaScriptContext} object.
 * 
 */
public interface ICadenzaScript extends IScript {

  /**
   * This method will be called by Cadenza.
   * @param context A {@link ICadenzaScriptContext} object with the
   *                Cadenza context.
   */
  void call(ICadenzaScriptContext context);

}
