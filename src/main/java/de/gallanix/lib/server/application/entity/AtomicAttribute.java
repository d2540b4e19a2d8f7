package de.gallanix.lib.server.application.entity;

/**
 * An AtomicAttribute represents something atomic,
 * an attribute that is basically undivisible. A value
 * that is a compound of several sub-values is not
 * atomic.
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 * @see Entity
 * @see Request
 */
public class AtomicAttribute extends AbstractAttribute {
	
	/**
	 * Value length categories; NORMAL (neither short, nor extremely long) is the default.
	 */
	public static final int SHORT     = 0;
	public static final int NORMAL    = 1;
	public static final int LONG      = 2;

	private Object					value;
	/**
	 * Must stay within SHORT..LONG; setValueLength rejects anything else, but the constructor
	 * taking a table name never validates because it never sets it.
	 */
	private int							valueLength	= NORMAL;
	
	private static final long serialVersionUID = 0L;

	public AtomicAttribute(String tableName, String name, String label, Object value) {
		super(tableName, name, label);
		this.value = value;
	}

	public AtomicAttribute(String name, String label, Object value, int valueLength) {
		this(null, name, label, value);
		// Validation runs after the value is stored, so an out-of-range length fails the whole
		// construction.
		setValueLength(valueLength);
	}
	
	public AtomicAttribute(String tableName, String name, Object value) {
		this(tableName, name, null, value);
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	public Object getValue() {
		return value;
	}
	
	public void setValueLength(int valueLength) throws IllegalArgumentException {
		if ( valueLength < SHORT || valueLength > LONG ) 
			throw new IllegalArgumentException("valueLength needs to be between 0 and 2!");
		
		this.valueLength = valueLength;
	}
	
	public int getValueLength() {
		return valueLength;
	}
	
	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */	
	public void accept(AttributeVisitor visitor)	{
		visitor.visitAtomic(this);
	}
}
