/*
 * Stands in for an attribute that is not available: it keeps the requested name but reports a
 * fixed print name, NUMBER as its type and no format pattern.
 */
package de.gallanix.lib.attribute;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class NotAvailableTableAttributeDescription implements ITableAttributeDescription {

	private final String attributeName;

	public NotAvailableTableAttributeDescription(String attributeName) {
		super();
		Ensure.ensureArgumentNotNull(attributeName);
		this.attributeName = attributeName;
	}

	@Override
	public String getPrintName() {
		return "#Attribut nicht vorhanden#";
	}

	@Override
	public String getName() {
		return attributeName;
	}

	@Override
	public AttributeType getType() {
		// With NUMBER, both isNumeric and isFormattable on the type return true.
		return AttributeType.NUMBER;
	}

	@Override
	public boolean equals(Object obj) {
		// equals compares all fields by reflection, consistent with hashCode.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public String getFormatPattern() {
		// No pattern is defined for a missing attribute.
		return null;
	}
}
