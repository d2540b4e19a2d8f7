/*
 * Immutable result mapping that takes one source attribute by name and dispatches visitors to its
 * own visit overload.
 */
package de.gallanix.lib.sqlgenerator.attribute;

/**
 * Instances of this class are immutable.
 *
 */
public class SimpleResultAttributeMappingSource extends AbstractResultAttributeMappingSource {

	private final String source;

	public SimpleResultAttributeMappingSource(String source) {
		this.source = source;
	}

	@Override
	public void accept(IResultAttributeMappingSourceVisitor visitor) {
		visitor.visit(this);
	}

	public String getSourceAttributeName() {
		return source;
	}
}
