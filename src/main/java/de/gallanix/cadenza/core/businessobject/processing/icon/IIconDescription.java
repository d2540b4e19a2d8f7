/*
 * Empty marker type for icon descriptions, returned by the icon description factory.
 */
package de.gallanix.cadenza.core.businessobject.processing.icon;

public interface IIconDescription {
}
