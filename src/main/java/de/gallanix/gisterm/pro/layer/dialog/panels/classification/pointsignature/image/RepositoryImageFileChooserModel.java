/*
 * Holds the selected image file path and notifies change listeners when it changes.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserModel;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Model fuer einen Datei-Auswahl-Dialog. Enthaelt den Dateipfad zur eigentlichen
 * Datei.
 */
public class RepositoryImageFileChooserModel extends AbstractChangeableModel implements IFileChooserModel {

  private IPrintNamedFilePath filePath;

  @Override
  public void setFilePath(IPrintNamedFilePath filePath) {
    // Setting a path equal to the current one, as judged by ObjectUtilities.equals, returns
    // without an event, so picking the same file again triggers no listeners; null is accepted and
    // the chooser shows it as no file.
    if (ObjectUtilities.equals(this.filePath, filePath)) {
      return;
    }
    this.filePath = filePath;
    fireChangeEvent();
  }

  @Override
  public IPrintNamedFilePath getFilePath() {
    return filePath;
  }

}
