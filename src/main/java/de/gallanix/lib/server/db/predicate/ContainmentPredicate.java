package de.gallanix.lib.server.db.predicate;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * ContainmentPredicate is a predicate to determine whether or not a value is contained in a set of values.
 * The IN construct is NOT supported by all database systems.
 * @disy Datenbankunabhängigkeit
 * @see PredicateFactory
 * @see FeatureFactory
 */
public final class ContainmentPredicate extends AbstractPredicate {

    //Constants
    private final static long serialVersionUID=0L;
    
    //Members
    private List<Object> values;

    /** Constructor of a new ContainmentPredicate
     * @param name the name (identifier) of this predicate
     * @param values the values, must not be empty
     */
    private ContainmentPredicate(String name,Collection<Object> values) {
        super(name);
        // Goes through setValues so the non-empty rule and the defensive copy also apply at
        // construction.
        setValues(values);
    }

    public static ContainmentPredicate makeContainmentPredicate( String name, Collection<Object> values) {
    	return new ContainmentPredicate(name, values);
    }
    
    public static ContainmentPredicate makeContainmentPredicate( String name, Object[] values) {
    	// Arrays.asList wraps the array; setValues then copies it, so later changes to the array
    	// do not reach the predicate.
    	return makeContainmentPredicate(name, Arrays.asList(values));
    }
    
    public static ContainmentPredicate makeContainmentPredicate( Collection<Object> values) {
    	// Predicates built without a name get the empty string, not null.
    	return makeContainmentPredicate("", values);
    }
    
    public static ContainmentPredicate makeContainmentPredicate(Object[] values) {
    	return makeContainmentPredicate("", values);
    }


    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#setValue(java.lang.Object)
     */
    public void setValue(Object value) {
        //value may only be Collection or Object[]
        if (value instanceof Collection<?>) {
            // A Collection argument replaces the current values.
            setValues(new ArrayList<Object>((Collection<?>) value));
        } else if (value instanceof Object[]) {
            setValues((Object[])value);
        } else {
        	// Any other type, including null, is rejected.
        	throw new IllegalArgumentException();
        }
    }

    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.ContainmentPredicate#setValues(java.util.Collection)
     */
    public void setValues(Collection<Object> values) {
      // An empty collection throws IllegalArgumentException and keeps the previous values; a null
      // collection throws NullPointerException.
      if( values.size() > 0) {
        // Copies the input so that callers cannot change the stored values afterwards.
        List<Object> newValues = new ArrayList<Object>();
        newValues.addAll( values);
        this.values = newValues;
      }
      else
        throw new IllegalArgumentException(); 
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.ContainmentPredicate#setValues(java.lang.Object[])
     */
    public void setValues(Object[] values) {
        setValues(Arrays.asList(values));
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#getValue()
     */
    public Object getValue() {
        return getValues();
    }
    
    /**
     * @return the values
     */
    public List<Object> getValues() {
      // Returns a fresh copy each time, so changes to the result never affect the predicate.
      Collection<Object> currentValues = this.values;
      if (currentValues != null) {
          List<Object> retValues = new ArrayList<Object>();
          retValues.addAll(currentValues);
          return retValues;
      }
      else
          return null;
    }
    
    /**
     * @return the number of values
     */
    public int getValueCount() {
        Collection<Object> curentValues = this.values;
        if (curentValues != null)
            return curentValues.size();
        else
            return 0;
    }

    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#setOperator(java.lang.String)
     */
    public void setOperator(String operator) {
        // The operator is always IN, so trying to set it is rejected.
        throw new IllegalArgumentException();
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#getOperator()
     */
    public String getOperator() {
        return " IN ";
    }

    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#acceptStatementVisitor(de.gallanix.lib.server.db.stmtgenerator.StatementVisitor)
     */
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitContainmentPredicate(this);
    }
}
