package de.gallanix.lib.server.db.predicate;

import de.gallanix.lib.server.db.description.function.DBStringFunction;
import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.StringTokenizer;

/**
 * TextPredicate should be used to represent user-seachable text values, but not more predictably
 * determined values like values of enumeration-tables.
 * TextPredicate encapsulates a search string or parts of the search string.  
 * The stringCase and stringOption members influence how the meaning of text has to be interpreted.  
 * <p> It is possible to give more than one text value for a TextPredicate. 
 * These values must be separated by a delimiter wich defaultly is set to ';'
 * @see MultiValuedPredicate
 * @see Predicate
 * @see PredicateFactory
 */

public class TextPredicate extends AtomicPredicate implements MultiValuedPredicate {

    //Constants
    private final static long serialVersionUID=0L;

    // Statics
    private static char delimiter = ';';
    /**
     * Kept in step with delimiter because StringTokenizer needs a String; setDelimiter updates
     * both.
     */
    private static String delimiterString = new String(new char[]{delimiter});

    //Members
    protected int conjunction;
    protected int stringOption;

    /** represents a predicate defining a \"=\"-searchtype */
    final static public int WORD=0;
    /** represents a predicate defining a \"LIKE  \" \"*value*\"-searchtype */
    final static public int SUBSTRING=1;
    /** represents a predicate defining a \"LIKE  \" \"value*\"-searchtype */
    final static public int STARTWITH=2;
    /** represents a predicate defining a \"LIKE  \" \"*value\"-searchtype */
    final static public int ENDWITH=3;
    
    /**
     * No setter, operator or tokenizing in this class refers to this option; setStringOption
     * treats it like any other non-WORD value and uses LIKE.
     */
    final static public int LIKE_WORD=4;//TODO: bessre Benennung
	
    public int stringCase;
    final static public int DEFAULT_CASE=0;
	final static public int IGNORE_CASE=1;

    /**
     * Constructor of a new TextPredicate without a name (the name is null).
     */
    public TextPredicate() {
        this(null);
    }

    /** Constructor of a new TextPredicate
     * @param name the name (identifier) of this predicate
     */
    
    public TextPredicate(String name) {
        // Calls on the parent run in this order: setOperator, then setConjunction, setStringOption
        // and setStringCase. setStringOption overwrites the operator again, so the defaults end up
        // as LIKE, OR, SUBSTRING and lower case.
        super(name,null);
        setOperator(" LIKE ");
        setConjunction(OR);
        setStringOption(SUBSTRING);
        setStringCase(IGNORE_CASE);
    }

    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.MultiValuedPredicate#setConjunction(int)
     */
    public void setConjunction(int conjunction) {
        this.conjunction = conjunction;
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.MultiValuedPredicate#getConjunction()
     */
    public int getConjunction() {
        return this.conjunction;
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.MultiValuedPredicate#getConjunctionString()
     */
    public String getConjunctionString() {
        // Uses the conjunction as an array index, so only AND (0) or OR (1) are valid; other
        // values throw ArrayIndexOutOfBoundsException.
        return CONJUNCTION_STRING[this.conjunction];
    }

    /**
     * Set of string Options
     * @param stringOption
     * @see #WORD
     * @see #SUBSTRING
     * @see #STARTWITH
     * @see #ENDWITH
     */
    public void setStringOption(int stringOption) {
        this.stringOption = stringOption;
        // Only WORD compares with equality; every other option, including values not defined here,
        // uses LIKE.
        if (stringOption==WORD) {
            setOperator(" = ");
        } else {
            setOperator(" LIKE ");
        }
    }
    
    /** 
     * get set of string options
     * @see #setStringOption(int)
     */
    public int getStringOption() {
        return this.stringOption;
    }

    /**
     * @see #DEFAULT_CASE
     * @see #IGNORE_CASE 
     */
    public void setStringCase(int stringCase) {
    	//TODO: org DBStringFuntion -> vllt ersetzen
      this.stringCase = stringCase;
        DBStringFunction dbFunction = null;
        // With IGNORE_CASE, both sides are wrapped in LOWER; any other value clears both functions
        // to null.
        if (stringCase == IGNORE_CASE) {
            dbFunction = new DBStringFunction(DBStringFunction.LOWER);
        }
        setPredicateDBFunction(dbFunction);
        setCompareeDBFunction(dbFunction);
    }
    
    /** 
     * get set of string case.
     * @see #setStringCase(int)
     */
    public int getStringCase() {
        return this.stringCase;
    }

    /** 
     * Set text-value of this predicate. The text is trimmed; parts separated by the
     * delimiter are interpreted as a sequence of values.
     * @see #getConjunctionString()
     * @see #getText()
     */
    public void setText(String text) {
    	// Null is kept as null; everything else is trimmed before it is stored, so " a;b " becomes
    	// "a;b".
    	setValue((text == null) ? text : text.trim());
    }

    /**
     * Appends text to a text query. The delimiter of the given Value will be set with 
     * a static delimiter. Setting ; as delimiter is default.
     * @see #delimiter
     * @see #delimiterString
     * @see #setDelimiter(char)
     * @see #getDelimiter()
     * @see #setText(java.lang.String)
     * @see #getText()
     * @param text
     */
    public void appendText(String text) {
        String oldText = getText();
        
        StringBuffer sb = new StringBuffer();
        // The delimiter is added only when there is earlier text: appending "b" to "a" gives
        // "a;b", and appending to empty text gives just "b".
        if (isParametrized()) {
        	sb.append(oldText);
        	sb.append(getDelimiter());
        }
        
        sb.append(text);
        
        setText(sb.toString());
    }


    /** 
     * Returns the text
     * @see #setText(java.lang.String)
     */
    public String getText() {
    	Object v = this.getValue(); 
        return v!=null ? v.toString() : null;
    }
    
    public boolean isParametrized() {
    	String text = getText();
    	// Both null and empty text count as no parameter.
    	return text != null && !"".equals(text);
    }
    
    public boolean containsMultipleTerms() {
    	// Throws NullPointerException when no text is set.
    	return getText().indexOf(delimiter) != -1;
    }


    /** 
     * Returns a set of text values.
     * Set of values is determined by separators in text.
     * Separator is the delimiter, see {@link #setDelimiter(char)}.
     * @return text values, or null if there is no text.
     * @see #getText()
     * @see #getConjunctionString()
     * @see #setText(java.lang.String)
     */
    public String[] getTextValues() {
        if (getText() == null) {
            return null;
        }
	// StringTokenizer drops empty tokens, so "a;;b" yields two values, "a" and "b", and ";" yields
	// an empty array.
	StringTokenizer st = new StringTokenizer(getText(), delimiterString);
	int textValueCount = st.countTokens();
	String[] textValues = new String[textValueCount];
	for (int i = 0; i < textValueCount; i++) {
	    textValues[i] = st.nextToken();
	}
        return textValues;
    }
 
    /**
     * Sets the delimiter that will be used in default mode. The
     * delimiter must be a single character as in a string \'eins+zwei-drei\'
     * the delimiter \'+\' will result in two values \'eins\' and \'zwei-drei\'.
     * There is only one delimiter used for all TextPredicates in an application.
     * @param delimiter
     */
    public static void setDelimiter(char delimiter) {
	    // This is static, so it changes the delimiter for all TextPredicates, including text
	    // already stored.
	    TextPredicate.delimiter = delimiter;
    	TextPredicate.delimiterString = new String(new char[]{delimiter});
    }
    
    /**
     * @return the delimiter used for all TextPredicates.
     */
    public static char getDelimiter() {
	return delimiter;
    }
    
    /* (non-Javadoc)
     * @see de.gallanix.lib.server.db.predicate.Predicate#acceptStatementVisitor(de.gallanix.lib.server.db.stmtgenerator.StatementVisitor)
     */
    @Deprecated
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitTextPredicate(this);
    }
}
