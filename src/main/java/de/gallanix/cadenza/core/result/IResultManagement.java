/*
 * Access point for the current result. It holds either a bare result or a wider result context,
 * and it lets change listeners be registered and removed. It also exposes the processing factory
 * registry, the creation of processings and template processings, and the result tray.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;
import de.gallanix.cadenza.core.result.event.ITableResultChangeListener;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregationSet;
import de.gallanix.cadenza.core.resulttray.IResultTray;

public interface IResultManagement {

  public ITableResult getResult();

  /**
   * Takes a whole context, while setResult below takes only a table result.
   */
  public void setResultContext(IResultContext tableResult);

  public IResultContext getResultContext();

  public void setResult(ITableResult tableResult);

  public void addTableResultChangeListener(ITableResultChangeListener listener);

  public void removeTableResultChangeListener(ITableResultChangeListener listener);

  public IProcessingFactoryRegistry getProcessingFactoryRegistry();

  /**
   * Takes a factory rather than a built result, together with a filter on template types.
   */
  public TemplateProcessingAggregationSet createTemplateProcessings(
      ITableResultFactory resultFactory,
      ITemplateTypeFilter templateTypeFilter);

  public IProcessing[] createProcessings(ITableResult tableResult, ITableResultFactory resultFactory);

  public IProcessing[] createRootProcessings(ITableResult tableResult, ITableResultFactory resultFactory);

  public IResultTray getResultTray();

  public void clearResultContext();
}
