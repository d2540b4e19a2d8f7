package de.gallanix.lib.server.application.entity;

import java.io.Serializable;

/**
 * An Attribute is an uninterpreted "piece" of information,
 * a value which needs some low-level access to its internal
 * structure.
 * <p>
 * Typically, an Attribute will be a simple data value like
 * a number or a string, but it may also contain other Attributes,
 * with the lowest level being a simple Java object.</p>
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 *
 * @see de.gallanix.lib.server.application.entity.Entity
 */

public interface Attribute extends Serializable
{
	/**
	 * Set the name of this attribute.
	 */
	public void setName(String name);
	
	/**
	 * Get the name of this attribute.
	 */
	public String getName();

	/**
	 * Set the label of this attribute.
	 */
	public void setLabel(String label);
	
	/**
	 * Get the label (a human readable name) of this attribute.
	 */
	public String getLabel();

	/**
	 * Set the table name/id of this attribute.
	 */
	public void setTableName(String tableName);
	
	/**
	 * Get the table name (ID) of this attribute.
	 */
	public String getTableName();

	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */
	public void accept(AttributeVisitor visitor);
}
