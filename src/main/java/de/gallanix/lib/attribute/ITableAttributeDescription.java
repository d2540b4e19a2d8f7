/*
 * Adds a display name and a format pattern to an attribute description.
 */
package de.gallanix.lib.attribute;

public interface ITableAttributeDescription extends IAtomicAttributeDescription {

	String getPrintName();

	String getFormatPattern();

}
