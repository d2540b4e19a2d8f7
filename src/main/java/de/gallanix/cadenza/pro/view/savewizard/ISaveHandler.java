/*
 * Save handler that also owns a save location and performs the save with the wizard's access
 * options, returning whether it succeeded. It may add extra panels to the location step.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocation;

import java.awt.Component;

import net.gallanix.commons.swing.dialog.input.ISmartDialogPanel;

public interface ISaveHandler extends IBasicSaveHandler {

  /**
   * Returns 'true' on success
   */
  boolean save(IAccessOptions model, Component parentComponent);

  ISaveLocation getLocation();

  ISmartDialogPanel[] createAdditionalLocationPanels();
}
