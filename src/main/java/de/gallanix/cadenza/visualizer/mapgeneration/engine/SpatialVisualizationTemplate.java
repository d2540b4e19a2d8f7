/*
 * Holds the descriptor of a loaded spatial visualization template; its desktop and image
 * processings are attached afterwards through the adaptable base by whoever builds it.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine;

import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.api.template.ITemplateDescriptor;

import net.gallanix.commons.core.adaptable.DefaultAdaptable;

public class SpatialVisualizationTemplate extends DefaultAdaptable implements ITemplate {
  private final ITemplateDescriptor descriptor;

  public SpatialVisualizationTemplate(ITemplateDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  @Override
  public ITemplateDescriptor getDescriptor() {
    return descriptor;
  }
}
