/*
 * Keeps four lists of processing factories (for every result, for root results, for templates of
 * any type, and per template type), one template result factory per type, and change listeners.
 * Each registration and each read of the factory collections holds the registry's monitor.
 * getTemplateProcessings only copies the lists it needs under that monitor and then calls the
 * factories without it. getTemplateProcessing filters that combined output by processing type.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import net.gallanix.commons.core.model.listener.ChangeListenerNotifyClosure;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessingFactoryRegistry implements IProcessingFactoryRegistry {

  private final List<IProcessingFactory> processingFactories = new ArrayList<IProcessingFactory>();
  private final List<IProcessingFactory> rootProcessingFactories = new ArrayList<IProcessingFactory>();
  private final List<ITemplateProcessingFactory> generalTemplateFactories = new ArrayList<ITemplateProcessingFactory>();
  /**
   * A type gets its list on its first registration; a type that was never registered has no entry,
   * which getTemplateProcessings treats as having no type-specific factories.
   */
  private final Map<TemplateType, List<ITemplateProcessingFactory>> templateFactories =
      new HashMap<TemplateType, List<ITemplateProcessingFactory>>();
  /**
   * At most one factory per type; a second registration for the same type replaces the first.
   */
  private final Map<TemplateType, ITemplateResultProcessingFactory> templateResultFactories =
      new HashMap<TemplateType, ITemplateResultProcessingFactory>();
  private final ListenerList<IChangeListener> listeners = new ListenerList<IChangeListener>();

  @Override
  public synchronized void addProcessingFactory(IProcessingFactory factory) {
    Ensure.ensureArgumentNotNull(factory);
    processingFactories.add(factory);
  }

  @Override
  public synchronized void addRootProcessingFactory(IProcessingFactory factory) {
    Ensure.ensureArgumentNotNull(factory);
    rootProcessingFactories.add(factory);
  }

  @Override
  public synchronized void addTemplateProcessingFactory(ITemplateProcessingFactory factory) {
    Ensure.ensureArgumentNotNull(factory);
    generalTemplateFactories.add(factory);
  }

  @Override
  public synchronized void addTemplateProcessingFactory(TemplateType templateType, ITemplateProcessingFactory factory) {
    Ensure.ensureArgumentNotNull(templateType);
    Ensure.ensureArgumentNotNull(factory);
    // Creates and stores the type's list on first use, so later registrations for that type append
    // to the same list in order.
    List<ITemplateProcessingFactory> factories = templateFactories.get(templateType);
    if (factories == null) {
      factories = new ArrayList<ITemplateProcessingFactory>();
      templateFactories.put(templateType, factories);
    }
    factories.add(factory);
  }

  @Override
  public synchronized void addTemplateResultProcessingFactory(
      TemplateType templateType,
      ITemplateResultProcessingFactory factory) {
    Ensure.ensureArgumentNotNull(templateType);
    // Only the type is checked. A null factory is stored as well and reads back as null, the same
    // as for a type that was never registered.
    templateResultFactories.put(templateType, factory);
  }

  @Override
  public synchronized IProcessingFactory[] getProcessingFactories() {
    // Hands out a new array, so callers can loop over it after the lock is released, unaffected by
    // later registrations.
    return processingFactories.toArray(new IProcessingFactory[processingFactories.size()]);
  }

  @Override
  public synchronized IProcessingFactory[] getRootProcessingFactories() {
    return rootProcessingFactories.toArray(new IProcessingFactory[rootProcessingFactories.size()]);
  }

  @Override
  public ITemplateProcessing[] getTemplateProcessings(
      TemplateType templateType,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    final List<ITemplateProcessingFactory> factories = new ArrayList<ITemplateProcessingFactory>();
    // Uses the same monitor as the synchronized methods. Type-specific factories come first, then
    // the general ones, each group in registration order; e.g. type factory A with general
    // factories G and H gives the order A, G, H.
    synchronized (this) {
      final List<ITemplateProcessingFactory> typeFactories = templateFactories.get(templateType);
      if (typeFactories != null) {
        factories.addAll(typeFactories);
      }
      factories.addAll(generalTemplateFactories);
    }
    final List<ITemplateProcessing> processings = new ArrayList<ITemplateProcessing>();
    for (ITemplateProcessingFactory factory : factories) {
      // Runs outside the lock on the copied list. A null array counts as offering nothing; any
      // other array is appended as returned.
      final ITemplateProcessing[] newProcessings = factory.createTemplateProcessings(resultFactory, templateData);
      if (newProcessings != null) {
        processings.addAll(Arrays.asList(newProcessings));
      }
    }
    return processings.toArray(new ITemplateProcessing[processings.size()]);
  }

  @Override
  public ITemplateProcessing getTemplateProcessing(
      TemplateType templateType,
      TemplateProcessingType processingType,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    // Builds the whole list first and then returns the first match by enum identity, so with two
    // DELETE processings the one from the earlier factory in the A, G, H order wins.
    for (ITemplateProcessing processing : getTemplateProcessings(templateType, resultFactory, templateData)) {
      if (processing.getProcessingType() == processingType) {
        return processing;
      }
    }
    throw new IllegalStateException("No processing " + processingType + " for template type " + templateType); //$NON-NLS-1$ //$NON-NLS-2$
  }

  @Override
  public synchronized ITemplateResultProcessingFactory getTemplateResultProcessingFactory(TemplateType templateType) {
    return templateResultFactories.get(templateType);
  }

  @Override
  public void addChangeListener(IChangeListener listener) {
    // Adding and notifying listeners go through the ListenerList and do not take the registry's
    // monitor.
    listeners.add(listener);
  }

  @Override
  public void processingsChanged() {
    listeners.forAllDo(new ChangeListenerNotifyClosure());
  }
}
