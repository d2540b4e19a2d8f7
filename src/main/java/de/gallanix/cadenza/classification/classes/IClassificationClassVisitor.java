/*
 * Visitor over classification classes with one callback per kind: double intervals, unique values
 * and the unclassified class.
 */
package de.gallanix.cadenza.classification.classes;

public interface IClassificationClassVisitor {

	void visitDoubleIntervalClass(IDoubleIntervalClass  doubleIntervalClassificationClass);

	void visitUniqueValueClass(IUniqueValueClass  uniqueValueClassificationClass);

	void visitUnclassifiedClass(UnclassifiedClass  unclassifiedClassificationClass);

}
