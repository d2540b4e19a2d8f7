/*
 * Marker type combining a navigator tab with additional session data, so a single object can be
 * used as both.
 */
package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.core.model.IAdditionalSessionData;
import de.gallanix.cadenza.pro.navigator.INavigatorTab;

public interface IAdditionalNavigatorTabData extends INavigatorTab, IAdditionalSessionData {
  // Intentionally left empty
}
