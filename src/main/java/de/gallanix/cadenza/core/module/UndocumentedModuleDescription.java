/*
 * Fallback description returning the German placeholder for "not documented" as customer, short
 * name and description, and marking the module as not support-only.
 */
package de.gallanix.cadenza.core.module;

/**
 * Placeholder description for modules that provide no
 * {@link IModuleDescription}.
 */
@Deprecated
public class UndocumentedModuleDescription extends AbstractModuleDescription {

	@Override
	public String getCustomer() {
		return "- nicht dokumentiert -";
	}

	@Override
	public String getShortName() {
		return "- nicht dokumentiert -";
	}

	@Override
	public String getDescription() {
		return "- nicht dokumentiert -";
	}

	@Override
	public boolean isSupportModuleOnly() {
		return false;
	}
}
