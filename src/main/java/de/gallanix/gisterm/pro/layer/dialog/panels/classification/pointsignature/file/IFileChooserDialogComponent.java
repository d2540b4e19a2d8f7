package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file;

import javax.swing.JComponent;

import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/**
 * Component, das einen Dateiauswahl-Dialog ben&ouml;tigt. Gibt sein Modell
 * &uuml;ber <code>getFileChooserModel()</code> heraus.
 * 
 * 
 */
public interface IFileChooserDialogComponent {

  public IDialogComponent getDialogComponent();

  public IFileChooserModel getFileChooserModel();

  /**
   * Returns the label, text field and button as separate components so callers can handle each one
   * on its own, for example when enabling or disabling.
   */
  public JComponent[] getComponents();

  public void setEnabled(boolean enabled);
}
