/*
 * Adds no members to IExtension and serves only as a distinct type.
 */
package de.gallanix.cadenza.core.extensions;

@SuppressWarnings("deprecation")
public interface IPlatformExtension
    extends
      IExtension {
}
