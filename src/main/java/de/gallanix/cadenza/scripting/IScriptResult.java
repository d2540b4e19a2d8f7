package de.gallanix.cadenza.scripting;

/**
 * Marker interface for what gets returned by <code>Script</code>.
 * Different types of results have to implement this interface.
 * 
 */
public interface IScriptResult {

}
