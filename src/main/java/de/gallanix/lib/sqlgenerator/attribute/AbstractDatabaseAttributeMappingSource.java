/*
 * Dispatches any generic mapping visitor to its database-source visit overload, passing this
 * instance.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public abstract class AbstractDatabaseAttributeMappingSource
		implements
			IDatabaseAttributeMappingSource {

	@Override
	public void accept(IAttributeMappingSourceVisitor visitor) {
		visitor.visit(this);
	}
}
