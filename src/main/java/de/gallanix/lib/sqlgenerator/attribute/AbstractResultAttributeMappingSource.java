/*
 * Dispatches any generic mapping visitor to its result-source visit overload, passing this
 * instance.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public abstract class AbstractResultAttributeMappingSource
		implements
			IResultAttributeMappingSource {

	@Override
	public void accept(IAttributeMappingSourceVisitor visitor) {
		visitor.visit(this);
	}
}
