package de.gallanix.cadenza.scripting;

/**
 * Abstract marker interface to be used by different implementations for scripts
 * that can be executed from within Cadenza.
 */
public interface IScript {

}
