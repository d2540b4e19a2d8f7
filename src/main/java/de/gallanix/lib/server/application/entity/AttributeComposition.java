package de.gallanix.lib.server.application.entity;

/**
 * An AttributeComposition is a composition of many
 * different attributes, this object is not meant to be 
 * representative of a special table!
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 * @see Entity
 * @see Request
 */
public class AttributeComposition extends AbstractAttributeContainer {
	private static final long serialVersionUID = 0L;
	/**
	 * Table-bound: the container only accepts attributes of this table.
	 */
	public AttributeComposition(String tabelName) {
		super(tabelName);
	}
	
	/**
	 * Without a table name any attribute may be added.
	 */
	public AttributeComposition(String name, String label) {
		super(name,label);
	}

    public AttributeComposition(String tableName, String name, String label) {
		super(tableName,name,label);
	}

	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */		
	public void accept(AttributeVisitor visitor) {
		// Double dispatch: the visitor decides how to treat compositions, e.g. flattening them per
		// table.
		visitor.visitComposition(this);
	} 
}
