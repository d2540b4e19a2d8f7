package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import net.gallanix.commons.core.model.listener.IChangeListener;

/**
 * Registry of the factories that offer processings for results and for saved templates.
 */
public interface IProcessingFactoryRegistry {

  /** Adds a factory asked for the processings of every result. */
  public void addProcessingFactory(IProcessingFactory factory);

  /** Adds a factory asked only for the processings of the root result of a result tree. */
  public void addRootProcessingFactory(IProcessingFactory factory);

  /** Adds a factory asked for the processings of templates of every type. */
  public void addTemplateProcessingFactory(ITemplateProcessingFactory factory);

  /**
   * Adds a factory asked only for templates of the given type.
   */
  public void addTemplateProcessingFactory(TemplateType templateType, ITemplateProcessingFactory factory);

  /**
   * Sets the single result processing factory of the type, because
   * getTemplateResultProcessingFactory returns one per type.
   */
  public void addTemplateResultProcessingFactory(
      TemplateType templateType,
      ITemplateResultProcessingFactory factory);

  /**
   * Returns the factories added through addProcessingFactory.
   */
  public IProcessingFactory[] getProcessingFactories();

  /**
   * Returns the factories added through addRootProcessingFactory, which are used for the root
   * result only.
   */
  public IProcessingFactory[] getRootProcessingFactories();

  /**
   * Returns the processings that the factories for the template type and the general template
   * factories offer for the template, in order of registration.
   */
  public ITemplateProcessing[] getTemplateProcessings(
      TemplateType templateType,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData);

  /**
   * Returns the first processing of the given type offered for the template.
   * 
   * @throws IllegalStateException if no factory offers such a processing
   */
  public ITemplateProcessing getTemplateProcessing(
      TemplateType templateType,
      TemplateProcessingType processingType,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData);

  /** Returns the template result processing factory for the type or <code>null</code>. */
  public ITemplateResultProcessingFactory getTemplateResultProcessingFactory(TemplateType templateType);

  /**
   * Listeners are notified only through processingsChanged. Adding factories does not notify them.
   */
  public void addChangeListener(IChangeListener listener);

  /** Tells the listeners that the offered processings changed (e.g. a template was deleted). */
  public void processingsChanged();
}
