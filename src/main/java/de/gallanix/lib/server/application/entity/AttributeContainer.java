package de.gallanix.lib.server.application.entity;

import java.util.Enumeration;

/**
 * AttributeContainer is used to collect attributes.
 */
public interface AttributeContainer extends Attribute
{
	/**
	 * Add the given attribute to this attribute.
	 */
	public void addAttribute(Attribute attribute);

	/**
	 * Return the attribute of this name.
	 * @return null if the attribute is not found.
	 */
	public Attribute getAttribute(String name);

	/**
	 * Return all attributes in this container.
	 */
	public Enumeration getAttributes();

	/** Return the number of attributes in this Container.
	 */
	public int getAttributeCount();

	/**
	 * Remove all attributes from this container. 
	 */
	public void removeAllAttributes();
	
	/**
	 * Specifies if the values in this AttributeContainer are
	 * from a lower aggregation level.
	 */
	public void setIsLowerLevel(boolean isLowerLevel);
	
	/**
	 * Checks, if this AttributeContainer contains values from 
	 * a lower aggregation level.
	 */
	public boolean isLowerLevel();
}
