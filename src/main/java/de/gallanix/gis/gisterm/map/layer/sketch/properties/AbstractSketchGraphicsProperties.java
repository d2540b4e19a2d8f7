/*
 * Base for the sketch property classes: the properties type is set once through the constructor
 * and returned by a final getter, so subclasses can't change it. getClone returns clone() cast to
 * ISketchGraphicsProperties.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public abstract class AbstractSketchGraphicsProperties extends AbstractChangeableModel
                                                      implements ISketchGraphicsProperties {

  private final SketchGraphicsPropertiesType propertiesType;

  public AbstractSketchGraphicsProperties(SketchGraphicsPropertiesType propertiesType) {
    this.propertiesType = propertiesType;
  }

  @Override
  public final SketchGraphicsPropertiesType getPropertiesType() {
    return propertiesType;
  }

  public final ISketchGraphicsProperties getClone() {
    return (ISketchGraphicsProperties) clone();
  }
}
