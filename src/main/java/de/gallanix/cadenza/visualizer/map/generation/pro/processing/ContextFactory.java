/*
 * Creates the spatial conversion context for a session and one cached result. The context is built
 * from the model and whatever result the cache returns at the time of the call.
 */
package de.gallanix.cadenza.visualizer.map.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.ITableResultCache;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.visualizer.spatial.generation.SpatialVisualizationConversionContext;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;

/**
 * Binds conversion contexts to the session and to the cached result.
 */
public class ContextFactory implements IContextFactory {

  private final ICadenzaModel cadenzaModel;
  private final ITableResultCache resultCache;

  /**
   * Neither argument is checked for null here; a null cache shows up only when a context is
   * created.
   */
  public ContextFactory(ICadenzaModel cadenzaModel, ITableResultCache resultCache) {
    this.cadenzaModel = cadenzaModel;
    this.resultCache = resultCache;
  }

  @Override
  public ISpatialConversionContext createConversionContext()
      throws ExecutionFailedException, PreconditionFailedException {
    // The result is fetched from the cache when the context is created, not at construction, and
    // any execution or precondition failure of the cache is passed through.
    return new SpatialVisualizationConversionContext(resultCache.getResult(), cadenzaModel);
  }
}
