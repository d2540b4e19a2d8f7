package de.gallanix.cadenza.core.service;

import de.gallanix.cadenza.core.gui.View;
import de.gallanix.cadenza.core.result.event.ITableResultChangeListener;

import javax.swing.Action;

/**
 * Deprecated service contract; keep it only for existing callers.
 */
@Deprecated
public interface IService extends ITableResultChangeListener {

  /**
   * Gets the activate action for the service.
   */
  Action getActivateAction();

  /**
   * Gets the additional actions for this service.
   */
  Action[] getServiceActions();

  /**
   * Creates the view component of this service.
   */
  View createView();

  /**
   * Returns whether this service is a selector service.
   * 
   * @return <code>true</code>, if this is a selector service, else <code>false</code>.
   */
  boolean isSelectorService();

  /**
   * Gets the URL of an image file for the service.
   * 
   * @return The location of the image resource to be displayed.
   */
  String getImageURL();
}
