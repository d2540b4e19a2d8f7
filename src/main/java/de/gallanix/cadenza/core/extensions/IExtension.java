/*
 * Marker type with no members that bounds every extension type parameter.
 */
package de.gallanix.cadenza.core.extensions;

@Deprecated
public interface IExtension {
}
