package de.gallanix.cadenza.visualizer.map.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;

/**
 * Creates the conversion context for the result that a spatial visualization is applied to.
 */
public interface IContextFactory {

  /**
   * The declared exceptions let implementations report a failed result computation or an unmet
   * precondition.
   */
  public ISpatialConversionContext createConversionContext()
      throws ExecutionFailedException, PreconditionFailedException;
}
