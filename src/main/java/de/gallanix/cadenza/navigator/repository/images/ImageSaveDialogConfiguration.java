/*
 * Wraps a single ImageSaveDialogPage and exposes the chosen file and entered name, read from that
 * page after the dialog closes.
 */
package de.gallanix.cadenza.navigator.repository.images;

import java.io.File;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;

public class ImageSaveDialogConfiguration extends DefaultDialogConfiguration {

  public ImageSaveDialogConfiguration() {
    super(new ImageSaveDialogPage());
  }

  public File getImageFile() {
    return getSaveDialogPage().getImageFile();
  }

  private ImageSaveDialogPage getSaveDialogPage() {
    // The cast relies on the constructor having passed an ImageSaveDialogPage as the page.
    return (ImageSaveDialogPage) getDialogPage();
  }

  public String getPrintName() {
    return getSaveDialogPage().getPrintName();
  }

}
