/*
 * Holds an attribute's internal name, display name, type and optional format pattern, all fixed at
 * construction; the three-argument constructor leaves the pattern null.
 */
package de.gallanix.lib.attribute;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class TableAttributeDescription implements ITableAttributeDescription {

	private final String name;
	private final String printName;
	private final AttributeType type;
	private final String formatPattern;

	public TableAttributeDescription(String name, String printName, AttributeType type) {
		this(name, printName, type, null);
	}

	public TableAttributeDescription(String name, String printName, AttributeType type, String formatPattern) {
		super();

		// The pattern alone is not checked and may be null.
		Ensure.ensureNotNull(name);
		Ensure.ensureNotNull(printName);
		Ensure.ensureNotNull(type);

		this.name = name;
		this.printName = printName;
		this.type = type;
		this.formatPattern = formatPattern;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality covers name, type and print name; the format pattern is ignored, so
		// descriptions that differ only in the pattern are equal.
		if (!(obj instanceof TableAttributeDescription)) {
			return false;
		}
		final TableAttributeDescription other = (TableAttributeDescription) obj;
		return ObjectUtilities.equals(name, other.name)
				&& ObjectUtilities.equals(type, other.type)
				&& ObjectUtilities.equals(printName, other.printName)
				&& ObjectUtilities.equals(type, other.type);
	}

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, so equal objects share a hash.
		return name.hashCode() | printName.hashCode() | type.hashCode();
	}

	@Override
	public String getPrintName() {
		return printName;
	}

	@Override
	public AttributeType getType() {
		return type;
	}

	/**
	 * Returns the display name, not the internal name.
	 */
	@Override
	public String toString() {
		return getPrintName();
	}

	@Override
	public String getFormatPattern() {
		return formatPattern;
	}

}
