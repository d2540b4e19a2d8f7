/*
 * Everything a save row needs: the chooser configuration, the label text, which may be null to
 * omit the label, the name suggested in the save dialog, and the validator used for the row's
 * message.
 */
package de.gallanix.lib.gui.filechooser;

import net.gallanix.commons.swing.dialog.input.IMessageProducingValidator;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;

public interface ISaveFileSelectionPanelConfiguration {

  public IFileChooserSaveConfiguration getFileChooserConfiguration();

  public String getLabelText();

  public String getSuggestedFileName();
  
  public IMessageProducingValidator getValidator();
  
}
