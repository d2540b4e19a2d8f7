package de.gallanix.lib.server.application.entity;

/**
 * An AttributeList is a list of attributes
 * of the same type, which need to be accessible should
 * be grouped into an AttributeList.
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 * @see Entity
 * @see Request
 */
public class AttributeList extends AbstractAttributeContainer
{
	private String rowLabel;
	private static final long serialVersionUID = 0L;
	
	/**
	 * Bound to a table, so only attributes of that table can be added.
	 */
	public AttributeList(String tableName) {
		super(tableName);
	}
	
	/**
	 * No table name, so attributes of any table are accepted.
	 */
	public AttributeList(String name, String label, String rowLabel) {
		super(name,label);
		this.rowLabel = rowLabel;
	}

	public void setRowLabel(String rowLabel) {
		this.rowLabel = rowLabel;
	}
	
	public String getRowLabel() {
		return rowLabel;
	}

	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */	
	public void accept(AttributeVisitor visitor) {
		// Dispatches to visitList; visitors built on IncompleteAttributeVisitor throw unless they
		// override it.
		visitor.visitList(this);
	}
}
