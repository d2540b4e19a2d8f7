/*
 * Declares a memberless interface, so implementers gain a type but no methods.
 */
package de.gallanix.cadenza.core.config.generated;

public interface EmptyType {
}
