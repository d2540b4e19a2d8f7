/*
 * Dialog page for editing a point signature. It checks its arguments, holds them, and builds the
 * editor panel only when the dialog asks for content. It also decides the page message: an error
 * while the IMAGE type has no image file yet, otherwise the default hint.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.AbstractStyleDialogPage;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.IComponentContainer;

public class PointSignatureStyleDialogPage extends AbstractStyleDialogPage {

  private PointSignatureEditPanel panel;
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage("Wählen Sie bitte einen Symboltyp für die Punktsignatur und stellen Sie die dazugehörigen Optionen ein."); //$NON-NLS-1$
  private final IComponentContainer previewPanel;
  private final IImagedSignatureEditConfiguration configuration;

  public PointSignatureStyleDialogPage(PointSignatureEditModel model, IImagedSignatureEditConfiguration configuration, IComponentContainer previewPanel) {
    super(model, DEFAULT_MESSAGE);
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);
    Ensure.ensureArgumentNotNull(previewPanel);
    this.configuration = configuration;
    this.previewPanel = previewPanel;
  }

  /**
   * Example: type IMAGE with a null image path gives the error message; type IMAGE with a path
   * set, or any other type, gives DEFAULT_MESSAGE.
   */
  public IBasicMessage createCurrentMessage() {
    if (((PointSignatureEditModel) getModel()).getPointSignatureType() == PointSignatureType.IMAGE && ((PointSignatureEditModel) getModel()).getImageFilePath() == null) {
      return new BasicMessage("Es wurde noch keine Bilddatei ausgewählt. Wählen Sie eine Bilddatei aus dem Repository oder verwenden Sie einen anderen Symboltyp.", MessageType.ERROR); //$NON-NLS-1$ 
    }
    return DEFAULT_MESSAGE;
  }

  @Override
  public JComponent createContent() {
    PointSignatureEditModel model = (PointSignatureEditModel) getModel();
    // Each call builds a new panel and replaces the reference that requestFocus uses.
    panel = new PointSignatureEditPanel(model, configuration, previewPanel);
    // Re-checks input on every model change, so the image error message appears and clears as the
    // type or file changes.
    getModel().addChangeListener(getCheckInputValidListener());
    return panel.getContent();
  }

  @Override
  public String getTitle() {
    return "Punktsignatur"; //$NON-NLS-1$
  }

  /**
   * Valid only after createContent has run, since panel is set there.
   */
  public void requestFocus() {
    panel.requestFocus();

  }

}
