/*
 * Builds the style panel for image point signatures: an image file row plus a resolution row, laid
 * out with GridDialogPanelBuilder. The image resolution is held twice, in the
 * PointSignatureEditModel and in a local ObjectModel that the resolution panel edits. Two change
 * listeners copy the value in each direction. updateView forwards to the file panel only, because
 * the resolution row follows the edit model through those listeners.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.ImageFilePanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.ImageSignatureResolutionPanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureEditModel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureStylePanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserDialogComponent;

import javax.swing.JComponent;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;

public class ImagePointSignatureStylePanel extends PointSignatureStylePanel {

  private final JComponent content;
  private final ImageFilePanel imageFilePanel;

  public ImagePointSignatureStylePanel(final PointSignatureEditModel model, IFileChooserDialogComponent fileChooserDialogComponent) {
    super(PointSignatureType.IMAGE, model);

    // Seeded from the edit model so the resolution panel starts with the current value.
    final ObjectModel<Integer> resolutionModel = new ObjectModel<Integer>(
        new Integer(model.getImageResolution()));

    resolutionModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        model.setImageResolution(resolutionModel.getValue());
      }
    });
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        resolutionModel.setValue(new Integer(model.getImageResolution()));
      }
    });

    // Kept in a field because updateView must reach it; the resolution panel needs no field.
    imageFilePanel = new ImageFilePanel(model, fileChooserDialogComponent);
    GridDialogPanelBuilder builder = new GridDialogPanelBuilder();
    builder.add(imageFilePanel);
    builder.add(new ImageSignatureResolutionPanel(resolutionModel));
    this.content = builder.createPanel();
  }

  @Override
  public JComponent getContent() {
    return content;
  }

  @Override
  protected void updateView(PointSignatureEditModel model) {
    imageFilePanel.updateView(model);
  }
}
