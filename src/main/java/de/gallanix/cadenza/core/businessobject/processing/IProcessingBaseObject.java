package de.gallanix.cadenza.core.businessobject.processing;

/**
 * Marks the object a processing works on (e.g. a template together with its result factory).
 */
public interface IProcessingBaseObject {
}
