/*
 * Immutable description that returns the four constructor values unchanged; none of them is
 * checked, so any string may be null.
 */
package de.gallanix.cadenza.core.module;

public class DefaultModuleDescription extends AbstractModuleDescription {

	private final String customer;

	private final String shortName;

	/**
	 * Backs getDescription despite the spelling of its name.
	 */
	private final String dscription;

	private final boolean isSupportOnly;

	public DefaultModuleDescription(String customer, String shortName,
			String description, boolean isSupportOnly) {
		this.customer = customer;
		this.shortName = shortName;
		this.dscription = description;
		this.isSupportOnly = isSupportOnly;
	}

	@Override
	public String getCustomer() {
		return customer;
	}

	@Override
	public String getDescription() {
		return dscription;
	}

	@Override
	public String getShortName() {
		return shortName;
	}

	@Override
	public boolean isSupportModuleOnly() {
		return isSupportOnly;
	}

}
