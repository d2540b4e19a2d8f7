/*
 * Adds an image file path and an image resolution to a style edit model, reading and writing both
 * on the current properties, and fires a change event only when a value actually changes.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.AbstractImagedSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.IImagedGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.AbstractStyleEditModel;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractImagedStyleEditModel extends AbstractStyleEditModel {

  public AbstractImagedStyleEditModel(AbstractImagedSketchGraphicsProperties properties) {
    super(properties);
  }

  public final IPrintNamedFilePath getImageFilePath() {
    return getImagedProperties().getImageFilePath();
  }

  public final void setImageFilePath(IPrintNamedFilePath imageFilePath) {
    // Skipping equal values means that views which write the model back from their own change
    // listeners, such as ImageFilePanel, cause no extra change events.
    if (ObjectUtilities.equals(imageFilePath, getImageFilePath())) {
      return;
    }
    getImagedProperties().setImageFilePath(imageFilePath);
    fireChangeEvent();
  }

  public final int getImageResolution() {
    return getImagedProperties().getImageResolution();
  }

  public final void setImageResolution(int dpi) {
    if (dpi == getImageResolution()) {
      return;
    }
    getImagedProperties().setImageResolution(dpi);
    fireChangeEvent();
  }

  private final IImagedGraphicsProperties getImagedProperties() {
    // The current properties must implement IImagedGraphicsProperties, or every accessor here
    // fails with a ClassCastException.
    return (IImagedGraphicsProperties) getCurrentProperties();
  }
}
