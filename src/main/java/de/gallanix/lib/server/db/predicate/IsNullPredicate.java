package de.gallanix.lib.server.db.predicate;

/**
 * IsNullPredicates erzeugen Vergleichsbedingungen, welche 
 * alle Reihen zur&uuml;ckliefern,
 * in denen der Value des Columns NULL ist.<br>
 * <br>
 * Beispiel SQL-Bedingung:<br>
 * <code><b>colname</b> <b>is</b> <b>NULL</b></code><br>
 */
public class IsNullPredicate extends AtomicPredicate {
	private static final long serialVersionUID = 0L;

	/**
	 * A shared StringBuffer serves as the value for every instance, so changing it would change
	 * all IsNullPredicates.
	 */
	private final static StringBuffer NULL = new StringBuffer("NULL");
	private final static String IS = " is ";

	public IsNullPredicate() {
		// Yields "colname is NULL" once the operator below is set.
		super("is Null", NULL);
		setOperator(IS);
	}
}
