package de.gallanix.lib.server.db.description.function;

/**
 * DBStringFunction provides an interface for selecting the case function of a DBComponent.
 * At present DBStrings can be transformed into upper or lower case.
 * @see de.gallanix.lib.server.db.description.DBColumn
 * @see de.gallanix.lib.server.db.predicate.TextPredicate
 */
public class DBStringFunction implements DBFunction{

    //Constants
    private static final long serialVersionUID=0L;
    
    /** Defines upper case function */
    final static public int UPPER=0;
    /** Defines lower case function */
    final static public int LOWER=1;

    //Members
    private final int type;
    
    /**
     * Constructor for new case function.
     * @param type may be UPPER or LOWER.
     */
    public DBStringFunction (int type) {
        // The value is stored as given and never checked, so any int other than UPPER or LOWER is
        // kept as it is.
        this.type = type;
    }
    
    //Methods
    public int getType() {
        return this.type;
    }
    
}
