/*
 * Module object that adds no behaviour or state of its own.
 */
package de.gallanix.cadenza.core.module;

public class NullModuleObject implements IModuleObject {
}
