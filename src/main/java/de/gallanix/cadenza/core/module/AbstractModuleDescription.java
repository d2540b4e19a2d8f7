/*
 * Common base type for module descriptions; it adds no members.
 */
package de.gallanix.cadenza.core.module;

public abstract class AbstractModuleDescription implements IModuleDescription {
}
