/*
 * Describes an item by an internal name and a printable name.
 */
package de.gallanix.cadenza.api;

public interface IDescriptor {
	String getName();
	String getPrintName();
}
