package de.gallanix.cadenza.core.util.data;

/**
 * This is intended for models to carry additional data of arbitrary types, keyed by their class.
 * 
 * As a guideline, this should only be used for adding GROUPS of orthogonal data, where possible
 * typeless values should not be introduced, so you should use ONLY the methods provided (and not
 * access the underlying map directly).
 * 
 */
public interface IAdditionalData {
}
