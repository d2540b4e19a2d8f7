/*
 * Configuration that enables image point signatures, backed by a Cadenza model. The file chooser
 * it builds and the URL creator it returns both draw on that model's repository.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserDialogComponent;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image.RepositoryImageFileChooserDialogComponent;

public class DefaultImagedSignatureEditConfiguration implements IImagedSignatureEditConfiguration {

  private final ICadenzaModel cadenzaModel;

  public DefaultImagedSignatureEditConfiguration(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public boolean isImageFileChooserAvailable() {
    return true;
  }

  @Override
  public IFileChooserDialogComponent createImageFileChooserDialogPanel() {
    // Builds a new chooser component on every call, so each caller gets its own instance.
    return new RepositoryImageFileChooserDialogComponent(cadenzaModel);
  }

  @Override
  public IUrlCreator getUrlCreator() {
    // The repository model itself acts as the URL creator for image files.
    return cadenzaModel.getRepositoryModel();
  }
}
