/*
 * Holds the current table result context and notifies registered listeners around each change. It
 * is also the entry point for building processings from a registry of processing factories. Every
 * context change, including clear and setResult, goes through setResultContext: it fires a
 * will-change event, swaps the context, then fires a changed event carrying the new result.
 * Template processings are gathered from the templates saved in the repository for the current
 * user, filtered by type and grouped per template description. The registry and a result tray are
 * each created once, in the constructor.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactory;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ProcessingFactoryRegistry;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;
import de.gallanix.cadenza.core.result.event.ITableResultChangeListener;
import de.gallanix.cadenza.core.result.event.TableResultChangeEvent;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregationBuilder;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregationSet;
import de.gallanix.cadenza.core.resulttray.IResultTray;
import de.gallanix.cadenza.core.resulttray.ResultTray;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ResultManagement implements IResultManagement {

  /**
   * Used only for errors swallowed in createTemplateProcessings, which returns an empty set in
   * those cases.
   */
  private static final Logger logger = Logging.getLogger(ResultManagement.class);

  // instantiated by ResultManagement
  private final List<ITableResultChangeListener> listenerList = Collections
      .synchronizedList(new ArrayList<ITableResultChangeListener>());

  // only set at construction time
  private final ICadenzaModel cadenzaModel;
  /**
   * getProcessingFactoryRegistry hands out this same instance, so factories registered through it
   * are used by createProcessings, createRootProcessings and createTemplateProcessings.
   */
  private final IProcessingFactoryRegistry templateProcessorRegistry;
  private final IResultTray resultTray;

  // always set
  private IResultContext resultContext;

  public ResultManagement(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
    this.templateProcessorRegistry = new ProcessingFactoryRegistry();
    this.resultTray = new ResultTray();
    // Runs after the other fields are assigned and fires events through setResultContext, although
    // no listener can be registered yet at this point.
    clearResultContext();
  }

  /**
   * @see IResultManagement#getResult()
   */
  public ITableResult getResult() {
    // Delegates to the current context; after clearResultContext this returns null.
    return resultContext.getResult();
  }

  /**
   * @see IResultManagement#setResultContext(IResultContext)
   */
  public void setResultContext(IResultContext resultContext) {
    // Listeners get the will-change event while getResult still returns the old result, and then
    // the changed event with the new one. Reordering these three lines would show listeners the
    // wrong result.
    fireTableResultWillChange();
    this.resultContext = resultContext;
    fireTableResultChanged(getResult());
  }

  /**
   * @see IResultManagement#getResultContext()
   */
  public IResultContext getResultContext() {
    return resultContext;
  }

  /**
   * @see IResultManagement#clearResultContext()
   */
  public void clearResultContext() {
    // Clearing installs an empty context, so listeners see the same two events as for any other
    // change and receive null as the new result.
    setResultContext(new NullResultContext());
  }

  /**
   * @see IResultManagement#setResult(ITableResult)
   */
  public void setResult(final ITableResult result) {
    // The result is wrapped in a context without a result source, so isResultSourceAvailable
    // reports false afterwards.
    setResultContext(new StaticResultContext(result));
  }

  /**
   * @see IResultManagement#addTableResultChangeListener(ITableResultChangeListener)
   */
  public void addTableResultChangeListener(ITableResultChangeListener listener) {
    final List<ITableResultChangeListener> list = listenerList;
    // The list is synchronized and keeps duplicates, so a listener added twice is notified twice
    // per event.
    list.add(listener);
  }

  /**
   * @see IResultManagement#removeTableResultChangeListener(ITableResultChangeListener)
   */
  public void removeTableResultChangeListener(ITableResultChangeListener listener) {
    final List<ITableResultChangeListener> list = listenerList;
    // List.remove drops only the first equal entry, so a listener added twice must be removed
    // twice.
    list.remove(listener);
  }

  protected void fireTableResultChanged(ITableResult newResult) {
    // Notification iterates a snapshot copy, so a listener may add or remove listeners during
    // notification without disturbing the loop. Such changes take effect from the next event.
    final List<ITableResultChangeListener> listeners = new ArrayList<ITableResultChangeListener>(listenerList);
    final TableResultChangeEvent event = new TableResultChangeEvent(this, newResult);
    final Iterator<ITableResultChangeListener> iter = listeners.iterator();
    while (iter.hasNext()) {
      iter.next().tableResultChanged(event);
    }
  }

  protected void fireTableResultWillChange() {
    final List<ITableResultChangeListener> listeners = new ArrayList<ITableResultChangeListener>(listenerList);
    // Uses the same snapshot approach; this event carries no result because the new one is not
    // installed yet.
    final TableResultChangeEvent event = new TableResultChangeEvent(this);
    final Iterator<ITableResultChangeListener> iter = listeners.iterator();
    while (iter.hasNext()) {
      iter.next().tableResultWillChange(event);
    }
  }

  /**
   * Returns always the same instance. cannot be <code>null</code>
   * 
   * @return {@link IProcessingFactoryRegistry}
   */
  public IProcessingFactoryRegistry getProcessingFactoryRegistry() {
    return templateProcessorRegistry;
  }

  public TemplateProcessingAggregationSet createTemplateProcessings(
      ITableResultFactory resultFactory,
      ITemplateTypeFilter filter) {
    try {
      final TemplateProcessingAggregationBuilder builder = new TemplateProcessingAggregationBuilder();
      final ICadenzaObjectType type = resultFactory.getCadenzaObjectType();
      // Attention: if persistence of templates are disabled we return an empty set, 
      // even if there are any templates pre-registered in the IProcessingFactoryRegistry
      if (!type.isTemplatePersistenceEnabled()) {
        return new TemplateProcessingAggregationSet();
      }
      ICadenzaRepositoryManagement repositoryManagement = cadenzaModel.getRepositoryModel().getRepositoryManagement();
      // Templates are listed per user id and object type. A RemoteException or LoginLostException
      // from these calls ends in the empty set returned at the bottom.
      ISavedTemplateData[] datas = repositoryManagement.listTemplates(cadenzaModel.getUserData().getUserId(), type);
      for (ISavedTemplateData data : datas) {
        ITemplateDescription templateDescription = data.getTemplateDescription();
        TemplateType templateType = templateDescription.getTemplateType();
        // Templates whose type the filter rejects are skipped entirely, so neither their
        // description nor their processings reach the builder.
        if (filter.accept(templateType)) {
          builder.addTemplateDescription(templateDescription);
          // The registry receives the template type, the factory and the saved data, and the
          // processings it returns are grouped under this template's description.
          final ITemplateProcessing[] newProcessings = getProcessingFactoryRegistry().getTemplateProcessings(
              templateType,
              resultFactory,
              data);
          builder.addProcessings(templateDescription, newProcessings);
        }
      }
      return builder.getAggregations();
    }
    catch (RemoteException e) {
      logger.error(e);
      // Anmerkung: Rückgabe eines leeren Sets.
    }
    catch (LoginLostException e) {
      logger.error(e);
      // see comment in catch RemoteException
    }
    // Reached only after a caught exception; the early return for disabled persistence builds its
    // own empty set.
    return new TemplateProcessingAggregationSet();
  }

  public IProcessing[] createProcessings(ITableResult tableResult, ITableResultFactory tableResultFactory) {
    // Uses every registered factory, whereas createRootProcessings asks the registry only for its
    // root factories; both share the merge below.
    IProcessingFactory[] factories = getProcessingFactoryRegistry().getProcessingFactories();
    return createProcessings(tableResult, tableResultFactory, factories);
  }

  public IProcessing[] createRootProcessings(ITableResult tableResult, ITableResultFactory tableResultFactory) {
    IProcessingFactory[] factories = getProcessingFactoryRegistry().getRootProcessingFactories();
    return createProcessings(tableResult, tableResultFactory, factories);
  }

  /**
   * Concatenates each factory's processings in factory order, and a factory returning null
   * contributes nothing. For example, factories returning [a, b], null and [c] give [a, b, c], and
   * no factories give an empty array rather than null.
   */
  private IProcessing[] createProcessings(ITableResult tableResult, ITableResultFactory factory,
      IProcessingFactory[] factories) {
    final List<IProcessing> result = new ArrayList<IProcessing>();
    for (IProcessingFactory element : factories) {
      final IProcessing[] newProcessings = element.createProcessings(tableResult, factory);
      if (newProcessings != null) {
        result.addAll(Arrays.asList(newProcessings));
      }
    }
    return result.toArray(new IProcessing[result.size()]);
  }

  /**
   * There is one tray per ResultManagement, created in the constructor.
   */
  public IResultTray getResultTray() {
    return resultTray;
  }

}
