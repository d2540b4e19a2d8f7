/*
 * Describes weighting for one attribute: per-value factors, an active flag and a
 * value-count-column flag.
 */
package de.gallanix.lib.common.model.table.group;

public interface IAggregateWeightProperties {

	public AggregateValueFactor[] getValueFactors();

	public boolean isActive();

	public String getAttributeName();

	public boolean isValueCountColumnActive();

	/**
	 * Takes a value's string form and returns its numeric factor.
	 */
	public double getFactor(String stringRepresentation);

	public String getStringRepresentation(Object originalValue);

	public String[] getValues();

}
