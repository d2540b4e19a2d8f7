package de.gallanix.lib.server.application.entity;

/**
 * Visitor interface for LS-Compositions.
 *
 */

public interface AttributeVisitor 
{
	/**
	 * Visitor method.
	 */
	public void visitComposition(AttributeComposition attrComp);

	/**
	 * Visitor method.
	 */
	public void visitList(AttributeList list);

	/**
	 * Visitor method.
	 */
	public void visitTable(AttributeTable table);
	
	/**
	 * Visitor method.
	 */
	public void visitAtomic(AtomicAttribute atomicAttribute);

	/**
	 * Visitor method.
	 */
	public void visitBBox(BBoxAttribute bBoxAttribute);

	/**
	 * Visitor method.
	 */
	public void visitURL(URLAttribute urlAttribute);
}
