/*
 * Contract with one method that returns a View for the implementing object.
 */
package de.gallanix.lfu.sds.framework;

import de.gallanix.cadenza.core.gui.View;

public interface IViewable {

  public View createView();
}
