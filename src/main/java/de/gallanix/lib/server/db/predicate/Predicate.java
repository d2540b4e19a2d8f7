package de.gallanix.lib.server.db.predicate;

import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.function.DBFunction;
import de.gallanix.lib.server.db.stmtgenerator.StatementNode;

import java.io.Serializable;

/**
 * Atomare oder zusammengesetzte Bedingung.<br>
 * <br>
 * <h4>Atomare Bedingungen</h4>
 * Ein atomare Bedingung stellt einen einfacher Vergleich zwischen einem
 * Column und einem Wert dar.<br>
 * <br>
 * Beispiel SQL-Bedingung:<br>
 * <code><b>WEARHOUSE.COLUMN</b> <b>=</b>
 * <b>'schraube'</b></code><br>
 * Der Wert 'schraube' kann vor dem Vergleich einer Stringfunktion unterzogen
 * werden, d.h. zu Gro&szlig;- oder Kleinschreibung. Die im Predicate gesetzte
 * DBFunction wird angewendet.
 * <p>
 * <code><b>LOWER(WEARHOUSE.COLUMN)</b> <b>=</b>
 * <b>LOWER('schraube')</b></code>
 * </p>
 * 
 * <h4>Zusammengesetzte Predicates</h4>
 * 
 * Ein Predicate kann sich auch aus mehreren Unterbedingungen bestehen.<br>
 * Dann muss das Interface MultiValuedPredicate benutzt werden.
 * 
 */
public interface Predicate extends StatementNode, Serializable {

	/**
	 * Liefert den Namen der Bedingung.
	 */
	public String getName();

	/**
	 * Setzt den Wert der Bedingung ein.
	 * 
	 * @param value
	 *            Wert dieser Bedingung.
	 */
	public void setValue(Object value);

	/**
	 * Liefert den Wert dieser Bedingung.
	 * 
	 * @return Wert dieser Bedingung.
	 */
	public Object getValue();

	/**
	 * Setzt den Operator, mit dem die Bedingung formuliert wird.
	 * 
	 * @param operator Operator.
	 */
	public void setOperator(String operator);

	/**
	 * Erfragt den Operator, mit dem die Bedingung formuliert wird.
	 * 
	 * @return Operator.
	 */
	public String getOperator();


	/**
	 * Function applied to the value side of the comparison.
	 */
	public void setPredicateDBFunction(DBFunction dbFunction);
	public DBFunction getPredicateDBFunction();

	/**
	 * Function applied to the column side of the comparison.
	 */
	public void setCompareeDBFunction(DBFunction dbFunction);
	public DBFunction getCompareeDBFunction();

	/** Falls der Column innerhalb eines Subselects verwendet wird. */
	public void setColumnDBFunction(DBFunction columnDBFunction);
	public DBFunction getColumnDBFunction();
	
	public void setDBColumn(DBColumn dBColumn);
	
	public DBColumn getDBColumn();
}
