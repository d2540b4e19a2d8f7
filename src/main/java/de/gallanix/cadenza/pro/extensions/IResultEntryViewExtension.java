/*
 * Marker type that joins a Swing component container with the model-extension type and adds no
 * methods.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;

import net.gallanix.commons.swing.component.IComponentContainer;

public interface IResultEntryViewExtension extends IComponentContainer, ICadenzaModelExtension {
	// Empty
}
