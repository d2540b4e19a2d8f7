package de.gallanix.lib.server.application.entity;

import java.util.Enumeration;
import java.util.Vector;

/**
 * AbstractAttributeContainer is used to collect attributes.
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 * @see Entity
 * @see Request
 */
public abstract class AbstractAttributeContainer 
	extends AbstractAttribute
	implements AttributeContainer
{
	/**
	 * Holds direct children only, in insertion order; nested containers are searched by
	 * getAttribute but not flattened.
	 */
	private Vector attributes; 
	private boolean isLowerLevel = false;

	private static final long serialVersionUID = 0L;
	
	protected AbstractAttributeContainer(String tableName)	{
		this(tableName, null, null);
	}
	
	protected AbstractAttributeContainer(String name, String label) {
		this(null, name, label);
	}

	protected AbstractAttributeContainer(String tableName, String name, String label) {
		super(tableName, name, label);
		
		attributes = new Vector();
	}
	
	/**
	 * Add the given attribute to this attribute.
	 */
	public void addAttribute(Attribute attribute) {
		// A container without a table name accepts any attribute; one with a table name rejects
		// attributes whose table name differs, including a null one.
		if ( tableName != null && ! tableName.equals(attribute.getTableName()) ) 
			throw new IllegalArgumentException("Attribute does not belong to the table of this Container (" + tableName + "): " + attribute.getTableName());
		attributes.addElement(attribute);
	}
	
	/**
	 * Return the attribute of this name.
	 * @return null if the attribute is not found.
	 */
	public Attribute getAttribute(String name) {
		int attrCount = attributes.size();
		for ( int i = 0; i < attrCount; i++ ) {
			Attribute attr = (Attribute)attributes.elementAt(i);
			// Depth-first: a direct child is checked before descending into it, so the first match
			// in insertion order wins, and a name shared at several levels returns the shallowest
			// earlier one.
			if ( attr.getName().equals(name) ) return attr;
			if ( attr instanceof AttributeContainer ) {
				attr = ((AttributeContainer)attr).getAttribute(name);
				if ( attr != null ) return attr;
			}
		}
		
		return null;
	}
	
	/**
	 * Return all attributes in this container.
	 */
	public Enumeration getAttributes() {
		// The enumeration reads the live vector, so adding or removing while enumerating changes
		// what it yields.
		return attributes.elements();
	}
	
	/** Return the number of attributes in this Container.
	 */
	public int getAttributeCount() {
		return attributes.size();
	}

	/**
	 * Remove all attributes from this container. 
	 */
	public void removeAllAttributes() {
		attributes.removeAllElements();
	}
	
	public void setIsLowerLevel(boolean isLowerLevel) {
		this.isLowerLevel = isLowerLevel;
	}
	
	public boolean isLowerLevel() {
		return this.isLowerLevel;
	}

}
