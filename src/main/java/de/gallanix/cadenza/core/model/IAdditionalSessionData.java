/*
 * Marker type for additional data stored in a session's container.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.util.data.IAdditionalData;

public interface IAdditionalSessionData extends IAdditionalData {

}
