/*
 * Creates a new CadenzaContext for each model from factories set through the setters. Selection
 * and workbench APIs come from replaceable factories that start as Null implementations. Templates
 * come from a factory map keyed by type, and each context gets a new ResultApi.
 */
package de.gallanix.cadenza.engine.api;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.engine.api.pro.IWorkbenchApiFactory;
import de.gallanix.cadenza.engine.api.pro.NullWorkbenchApiFactory;
import de.gallanix.cadenza.engine.api.result.ResultApi;
import de.gallanix.cadenza.engine.api.selection.ISelectionApiFactory;
import de.gallanix.cadenza.engine.api.selection.NullSelectionApiFactory;
import de.gallanix.cadenza.engine.api.template.ITemplateFactory;
import de.gallanix.cadenza.engine.api.template.TemplateApi;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaContextFactory implements IPlatformExtension {

  /**
   * Starts as a Null factory, so contexts can be built before any module sets one.
   */
  private ISelectionApiFactory selectionApiFactory = new NullSelectionApiFactory();
  private IWorkbenchApiFactory workbenchApiFactory = new NullWorkbenchApiFactory();
  private final Map<TemplateType, ITemplateFactory> templateFactoryByType = new HashMap<TemplateType, ITemplateFactory>();

  /**
   * Call the setters before this, because each context uses the factories current at the time of
   * the call. The template map itself is passed to TemplateApi.
   */
  public ICadenzaContext createCadenzaContext(ICadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    return new CadenzaContext(
        selectionApiFactory.createSelectionApi(cadenzaModel),
        new TemplateApi(cadenzaModel, templateFactoryByType),
        new ResultApi(),
        workbenchApiFactory.createApi(cadenzaModel));
  }

  public void setSelectionApiFactory(ISelectionApiFactory factory) {
    Ensure.ensureArgumentNotNull("Selection api factory must not be null.", factory); //$NON-NLS-1$
    this.selectionApiFactory = factory;
  }

  /**
   * A second call for the same type replaces the earlier factory, as HashMap.put does.
   */
  public void setTemplateFactory(TemplateType type, ITemplateFactory factory) {
    templateFactoryByType.put(type, factory);
  }

  /**
   * Unlike setSelectionApiFactory, this setter has no null check. createCadenzaContext calls the
   * factory directly, so it must not be null.
   */
  public void setWorkbenchApiFactory(IWorkbenchApiFactory workbenchApiFactory) {
    this.workbenchApiFactory = workbenchApiFactory;
  }
}
