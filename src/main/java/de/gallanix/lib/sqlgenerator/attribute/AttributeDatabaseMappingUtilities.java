/*
 * Static helpers that inspect a database attribute mapping by walking it with local visitors. One
 * finds the table a join would use, one extracts the single underlying column, and one renders the
 * mapping text with no default table. Each visitor records its answer in a field that the calling
 * method reads right after accept returns. Single-parameter function wrappers are unwrapped by
 * visiting their inner mapping with the same visitor.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class AttributeDatabaseMappingUtilities {

	public static final String PARAMETER = "parameter"; //$NON-NLS-1$

	private AttributeDatabaseMappingUtilities() {
		throw new UnreachableCodeReachedException();
	}

	/**
	 * The result is discarded, so the call only serves to raise the IllegalArgumentException
	 * thrown when a function mapping mixes tables.
	 */
	public static void checkJoinTable(IDatabaseAttributeMappingSource attribute) {
		getJoinTable(attribute);
	}

	/**
	 * Returns the mapping's table, the table shared by all function parameters, or null for a
	 * function with no parameters; for example a function over T.A and T.B yields T, while T.A and
	 * U.B throws.
	 */
	public static TableDescription getJoinTable(IDatabaseAttributeMappingSource attribute) {
		class ExtractJoinTableVisitor implements IDatabaseAttributeMappingSourceVisitor {

			private TableDescription table;

			@Override
			public void visitSimpleMapping(SimpleDatabaseAttributeMappingSource expressionDescription) {
				table = expressionDescription.getTable();
			}

			@Override
			public void visitFunctionMapping(FunctionDatabaseAttributeMappingSource expressionDescription) {
				SimpleDatabaseAttributeMappingSource[] parameters = expressionDescription.getParameters();
				if (parameters.length == 0) {
					return;
				}
				// The first parameter's table is the reference that every later parameter must
				// equal.
				table = parameters[0].getTable();
				for (int index = 1; index < parameters.length; index++) {
					if (!table.equals(parameters[index].getTable())) {
						throw new IllegalArgumentException("attributes from different tables not supported in join"); //$NON-NLS-1$
					}
				}
			}

			@Override
			public void visitSingleParameterFunctionMapping(
					SingleParameterFunctionDatabaseAttributeMappingSource expressionDescription) {
				// Wrapped mappings recurse with this same visitor, so any nesting depth works and
				// the innermost mapping decides the table.
				expressionDescription.getParameter().accept(this);
			}
		}

		ExtractJoinTableVisitor visitor = new ExtractJoinTableVisitor();
		attribute.accept(visitor);
		return visitor.table;
	}

	/**
	 * Returns the one column behind a mapping; a function mapping must have exactly one parameter,
	 * so zero or two parameters throw IllegalArgumentException.
	 */
	public static SimpleDatabaseAttributeMappingSource getOnlyDatabaseAttributeMapping(
			IDatabaseAttributeMappingSource attributeExpressionDescription) {

		class AttributeDescriptionVisitor implements IDatabaseAttributeMappingSourceVisitor {

			SimpleDatabaseAttributeMappingSource attributeDescription;

			@Override
			public void visitSimpleMapping(SimpleDatabaseAttributeMappingSource expressionDescription) {
				attributeDescription = expressionDescription;
			}

			@Override
			public void visitFunctionMapping(FunctionDatabaseAttributeMappingSource expressionDescription) {
				SimpleDatabaseAttributeMappingSource[] attributeDescriptions = expressionDescription.getParameters();
				if (attributeDescriptions.length != 1) {
					throw new IllegalArgumentException("only single attribute supported"); //$NON-NLS-1$
				}
				attributeDescription =  attributeDescriptions[0];
			}

			@Override
			public void visitSingleParameterFunctionMapping(
					SingleParameterFunctionDatabaseAttributeMappingSource expressionDescription) {
				expressionDescription.getParameter().accept(this);
			}
		}

		AttributeDescriptionVisitor attributeDescriptionVisitor = new AttributeDescriptionVisitor();
		attributeExpressionDescription.accept(attributeDescriptionVisitor);
		return attributeDescriptionVisitor.attributeDescription;
	}

	public static String getNameAndFunction(IDatabaseAttributeMappingSource attribute) {
		// A null default table makes every column that has a table render qualified, and IDENTITY
		// is passed as the transformer parameters.
		return attribute.getNameAndFunction(null, FunctionTransformerParameters.IDENTITY);
	}
}
