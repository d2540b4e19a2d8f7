/*
 * Fixed description of the core module: support-only, generic customer, and a German text calling
 * it the base module for all Cadenza-based applications.
 */
package de.gallanix.cadenza.core.module;

public class CadenzaCoreModuleDescription extends AbstractModuleDescription {

	@Override
	public boolean isSupportModuleOnly() {
		return true;
	}

	@Override
	public String getCustomer() {
		return IModuleDescription.CUSTOMER_GENERIC;
	}

	@Override
	public String getShortName() {
		return "Cadenza Core";
	}

	@Override
	public String getDescription() {
		return "Basismodul für alle Cadenza-basierten Anwendungen.";
	}
}
