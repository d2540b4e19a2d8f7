/*
 * Holds two PL/SQL statements, each filled at class initialization from a .sql resource in this
 * package named after its field.
 */
package de.gallanix.lib.db.oracle;

import de.gallanix.lib.db.sql.AbstractStatementStrings;

public class OracleSequenceUtilitiesStatementStrings extends AbstractStatementStrings{

	public static String CallableResetSequenceStatement;
	public static String CallableAdjustSequenceStatement;
	static {
		initializeMessages(OracleSequenceUtilitiesStatementStrings.class);
	}
}
