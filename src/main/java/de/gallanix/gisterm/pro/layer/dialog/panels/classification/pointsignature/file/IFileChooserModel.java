package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;

import net.gallanix.commons.core.model.IChangeableModel;

/**
 * Modell f&uuml;r einen DateiChooser, vereint die Dateiauswahl. Wird von den
 * <code>IDialogComponents</code> herausgegeben.
 * 
 * 
 */
public interface IFileChooserModel extends IChangeableModel {

  /**
   * Setzen eines neuen Dateipfades.
   */
  public void setFilePath(IPrintNamedFilePath filePath);

  /**
   * @return Gesetzter Dateipfad.
   */
  public IPrintNamedFilePath getFilePath();
}
