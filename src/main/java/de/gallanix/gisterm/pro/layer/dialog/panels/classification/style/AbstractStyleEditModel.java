/*
 * Base model for style editing that keeps the given sketch graphics properties and a clone of
 * them. The GUI edits the clone returned by getCurrentProperties, while the original stays
 * reachable for applyChanges, which subclasses implement and the dialog configuration calls on OK.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import de.gallanix.gis.gisterm.map.layer.sketch.properties.ISketchGraphicsProperties;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public abstract class AbstractStyleEditModel extends AbstractChangeableModel {

  private final ISketchGraphicsProperties originalProperties;
  private final ISketchGraphicsProperties clonedProperties;

  public AbstractStyleEditModel(ISketchGraphicsProperties originalProperties) {
    this.originalProperties = originalProperties;
    // originalProperties must not be null, as getClone is called on it here.
    this.clonedProperties = originalProperties.getClone();
  }

  /**
   * @return The properties which are currently set. Those properties are edited 
   * by the combos and other gui-components.
   */
  public ISketchGraphicsProperties getCurrentProperties() {
    return clonedProperties;
  }

  public abstract void applyChanges();

  public ISketchGraphicsProperties getOriginalProperties() {
    return originalProperties;
  }
}
