package de.gallanix.lib.server.db.predicate;

/**
 * Defines a interface for predicates with more than one value. 
 * At present only the TextPredicate
 * implements this...
 * @disy Datenbankunabhängigkeit
 */
public interface MultiValuedPredicate extends Predicate {

    /** AND conjunctions */
    public final static int AND=0;
    /** OR conjunctions */
    public final static int OR=1;

    /** SQL string representation of the conjunctions */
    public final static String[] CONJUNCTION_STRING=new String[]{" AND "," OR "};

    /**
     * sets a conjunction between the values.
     * @param conjunction
     */
    void setConjunction(int conjunction);
    
    /**
     * @return conjunction between the values.
     */
    int getConjunction();
    
    /**
     * @return a String representation of the conjunction between multiple values.
     * @see #setConjunction(int)
     * @see #getConjunction()
     */
    String getConjunctionString();

}
