/*
 * Base for sketch graphics property sets: it keeps the properties type fixed at construction and
 * hands out copies made by clone(), with change notification inherited from
 * AbstractChangeableModel.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import lombok.SneakyThrows;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public abstract class AbstractSketchGraphicsProperties extends AbstractChangeableModel implements ISketchGraphicsProperties {

  private final SketchGraphicsPropertiesType propertiesType;

  public AbstractSketchGraphicsProperties(SketchGraphicsPropertiesType propertiesType) {
    this.propertiesType = propertiesType;
  }

  @Override
  public final SketchGraphicsPropertiesType getPropertiesType() {
    return propertiesType;
  }

  @Override
  @SneakyThrows
  public final ISketchGraphicsProperties getClone() {
    return (ISketchGraphicsProperties) clone();
  }
}
