/*
 * Contract for a named column whose value is computed per row index.
 */
package de.gallanix.lib.common.model.table.formula;

public interface IFormulaColumn {

	String getName();

	Object computeRowValue(int row);

	Class getResultClass();
}
