/*
 * Wraps a RepositoryImageFileChooser built on the Cadenza model's default raw navigator tree and
 * exposes it through IFileChooserDialogComponent. The chooser serves as the dialog component and
 * its model as the file chooser model, while component lists and enabling are passed straight
 * through.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeUtilities;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserDialogComponent;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserModel;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class RepositoryImageFileChooserDialogComponent implements IFileChooserDialogComponent {

  private final RepositoryImageFileChooser imageFileChooser;
  private final IFileChooserModel fileChooserModel;

  public RepositoryImageFileChooserDialogComponent(ICadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    imageFileChooser = new RepositoryImageFileChooser(cadenzaModel, RawNavigatorTreeUtilities
        .getDefaultRawNavigatorTree(cadenzaModel));
    // Cached once: the chooser's model field is final, so this is the same object its button
    // writes to and its text field listens on.
    fileChooserModel = imageFileChooser.getModel();
  }

  @Override
  public IDialogComponent getDialogComponent() {
    return imageFileChooser;
  }

  @Override
  public IFileChooserModel getFileChooserModel() {
    return fileChooserModel;
  }

  @Override
  public JComponent[] getComponents() {
    return imageFileChooser.getComponents();
  }

  @Override
  public void setEnabled(boolean enabled) {
    imageFileChooser.setEnabled(enabled);
  }
}
