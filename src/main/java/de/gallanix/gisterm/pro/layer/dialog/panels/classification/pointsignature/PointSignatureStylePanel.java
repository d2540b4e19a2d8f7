/*
 * Base class for the settings card of one point signature type. The constructor stores the type
 * and model and subscribes to the model. From then on, every model change calls the subclass's
 * updateView with that model.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public abstract class PointSignatureStylePanel {

  private final PointSignatureType pointSignatureType;
  private final PointSignatureEditModel model;

  protected PointSignatureStylePanel(PointSignatureType pointSignatureType, PointSignatureEditModel model) {
    Ensure.ensureArgumentNotNull(pointSignatureType);
    Ensure.ensureArgumentNotNull(model);
    this.pointSignatureType = pointSignatureType;
    this.model = model;
    // The listener is never removed, so the panel follows the model for as long as the model
    // lives.
    this.model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateView(PointSignatureStylePanel.this.model);
      }
    });
  }

  /**
   * Runs on every model change, even while this panel's card is hidden.
   */
  protected abstract void updateView(PointSignatureEditModel model);

  public final PointSignatureType getPointSignatureType() {
    return pointSignatureType;
  }

  public abstract JComponent getContent();

  protected final PointSignatureEditModel getModel() {
    return model;
  }
}
