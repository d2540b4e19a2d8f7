/*
 * Visitor with one callback each for string, number and date annotation methods.
 */
package de.gallanix.cadenza.diag.mapping;

public interface IAnnotationMethodVisitor {

    public void visitString(final AnnotationMethod method);

    public void visitNumber(final AnnotationMethod method);

    public void visitDate(final AnnotationMethod method);
}
