package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;

/**
 * One implementation per database dialect; StatementGeneratorType holds which one is used for each
 * database.
 */
public interface SQLGenerator {
	
	/**
	 * Erzeugt ein SQL-{@link Statement}.
	 * 
	 * @param builder {@link Builder}
	 * @param parameter {@link FunctionTransformerParameters}
	 * @return SQL-{@link Statement}
	 */
	public Statement createStatement(Builder builder, FunctionTransformerParameters parameter);

}
