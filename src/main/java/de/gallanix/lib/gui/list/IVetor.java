package de.gallanix.lib.gui.list;

/**
 * Vetor (from latin "vetare" - "to veto") vetos something.
 */
public interface IVetor {

	/**
	 * Asks the vetor to determine whether behaviour should pass or be stopped.
	 *
	 * @return <code>true</code> if this vetor vetos.
	 */
	public boolean vetos();
}
