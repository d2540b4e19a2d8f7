package de.gallanix.cadenza.visualizer.chart.generation.model;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;

/**
 * Interface that provides some information about the current state of the surrounding application
 * which may be needed by implementations of different chart generation aspects.
 */
public interface IChartGenerationContext {

  public boolean isGisAvailable();

  public IRawNavigatorTree getGeoRepositoryRawNavigatorTree();

  public ICadenzaModel getCadenzaModel();

  public ICoreChartGenerationProvider getCoreChartGenerationProvider();

  public IProChartGenerationProvider getProChartGenerationProvider();

}
