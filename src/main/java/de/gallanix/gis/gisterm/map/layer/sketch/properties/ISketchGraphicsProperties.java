/*
 * Contract for sketch property objects: a type tag, copying their values onto an IGraphicsContext,
 * visitor dispatch to the concrete class, and a typed clone.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;

import net.gallanix.commons.core.model.IChangeableModel;

public interface ISketchGraphicsProperties extends Cloneable, IChangeableModel {

  public SketchGraphicsPropertiesType getPropertiesType();

  public void updateGraphicsContext(IGraphicsContext graphicsContext);

  public void accept(ISketchGraphicsPropertiesVisitor visitor);

  public ISketchGraphicsProperties getClone();
}
