/*
 * Holds a string value paired with a numeric weighting factor; instances are immutable and compare
 * by field contents.
 */
package de.gallanix.lib.common.model.table.group;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AggregateValueFactor {
	private final double factor;
	private final String value;

	public AggregateValueFactor(String value, double factor) {
		super();
		Ensure.ensureArgumentNotNull(value);
		this.value = value;
		this.factor = factor;
	}

	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		// Built by reflection over the same fields as equals, so equal instances get equal hash
		// codes.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	public String getValue() {
		return value;
	}

	public double getFactor() {
		return factor;
	}
}
