/*
 * Declares the services that a selector's condition models obtain from their environment: database
 * access and statements, the selector repository, runners, status and debugging listeners, GIS
 * access and condition strategies. How they are supplied is left to each implementation.
 */
package de.gallanix.lfu.sds.client.model.selector.context;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.cadenza.selection.core.condition.IConditionModelStrategyFactory;
import de.gallanix.lfu.sds.client.event.StatusListener;
import de.gallanix.lfu.sds.client.model.ICancelableRunnerFactory;
import de.gallanix.lfu.sds.client.services.databasedebugger.StatusChangeListener;
import de.gallanix.lfu.sds.factory.SQLStatementFactory;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.framework.selector.IGisDistrictSelectionModel;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.IDbManagement;

/** Environment of the condition models of a selector: database, repository, runners, GIS. */
public interface IConditionContainerModelContext {

  public IGisDistrictSelectionModel getGisDistrictSelectionModel();

  public ICadenzaModel getCadenzaModel();

  public IConditionSettingsPersister getConditionSettingsPersister();

  public ICancelableRunnerFactory getCancelableRunnerFactory();

  public StatusListener getStatusListener();

  public ConnectionSpec getConnectionSpecification();

  public IDbManagement getDbManagement(boolean remote);

  public SQLStatementFactory getStatementFactory();

  public Repository getSelectorRepository();

  /**
   * An implementation with no running debugger can return NullStatusChangeListener.getInstance(),
   * whose two notification methods do nothing.
   */
  public StatusChangeListener getDatabaseDebuggingStatusChangeListener();

  /**
   * GisConditionContext is one implementation: it looks up the IGisFileTypeProviderExtension among
   * the model's extensions on every call and does not cache the provider.
   */
  public IGisConditionContext getGisConditionContext();

  public IConditionModelStrategyFactory getConditionModelStrategyFactory();
}
