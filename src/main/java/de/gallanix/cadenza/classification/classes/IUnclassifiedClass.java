/*
 * Marker type for the unclassified class that adds no members to IClassificationClass.
 */
package de.gallanix.cadenza.classification.classes;

public interface IUnclassifiedClass extends IClassificationClass {
	
}
