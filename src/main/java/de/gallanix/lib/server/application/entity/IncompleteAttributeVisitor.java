/*
 * Base visitor whose every callback throws IllegalStateException. Subclasses override only the
 * attribute kinds they expect, so any other kind that reaches them fails at once instead of being
 * skipped silently.
 */
package de.gallanix.lib.server.application.entity;

/**
 * Default implementation of an AttributeVisitor.
 */
public class IncompleteAttributeVisitor implements AttributeVisitor {
	private static final long serialVersionUID = 0L;
	
	/**
	 * Visitor method.
	 */
	public void visitComposition(AttributeComposition attr) {
		throw new IllegalStateException("Not implemented");
	}

	/**
	 * Visitor method.
	 */
	public void visitList(AttributeList attr) {
		throw new IllegalStateException("Not implemented");
	}

	/**
	 * Visitor method.
	 */
	public void visitTable(AttributeTable attr) {
		throw new IllegalStateException("Not implemented");
	}
	
	/**
	 * Visitor method.
	 */
	public void visitAtomic(AtomicAttribute attr) {
		throw new IllegalStateException("Not implemented");
	}

	/**
	 * Visitor method.
	 */
	public void visitBBox(BBoxAttribute attr) {
		throw new IllegalStateException("Not implemented");
	}

    /**
	 * Visitor method.
	 */
	public void visitURL(URLAttribute attr) {
	    throw new IllegalStateException("Not implemented");
	}
}
