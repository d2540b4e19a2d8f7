/*
 * Marker type for extra data objects stored in a model's additional data container.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.util.data.IAdditionalData;

public interface IAdditionalCadenzaModelData extends IAdditionalData {

}
