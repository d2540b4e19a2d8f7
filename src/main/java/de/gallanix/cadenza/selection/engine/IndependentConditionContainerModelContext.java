/*
 * Gives selector models a self-contained environment that needs no client UI or thread
 * infrastructure. Runnables run synchronously, status events are dropped and GIS district
 * selections are ignored. Database management, SQL statement factory and selector repository are
 * looked up from the Cadenza model's extension provider on every call. The GIS condition context
 * and the strategy factory are fixed at construction and shared by all callers. Each call for a
 * settings persister builds a new one around the model and the settings data passed in.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsPersister;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsData;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.cadenza.selection.core.condition.IConditionModelStrategyFactory;
import de.gallanix.lfu.sds.client.event.StatusEvent;
import de.gallanix.lfu.sds.client.event.StatusListener;
import de.gallanix.lfu.sds.client.model.ICancelableRunnerFactory;
import de.gallanix.lfu.sds.client.model.IRunner;
import de.gallanix.lfu.sds.client.model.db.IDbManagementExtension;
import de.gallanix.lfu.sds.client.model.db.ISqlStatementFactoryExtension;
import de.gallanix.lfu.sds.client.model.repository.ISelectorRepositoryExtension;
import de.gallanix.lfu.sds.client.model.selector.context.GisConditionContext;
import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;
import de.gallanix.lfu.sds.client.model.selector.context.IGisConditionContext;
import de.gallanix.lfu.sds.client.model.thread.IRunnerStopper;
import de.gallanix.lfu.sds.client.services.databasedebugger.NullStatusChangeListener;
import de.gallanix.lfu.sds.client.services.databasedebugger.StatusChangeListener;
import de.gallanix.lfu.sds.factory.SQLStatementFactory;
import de.gallanix.lfu.sds.framework.interfaces.District;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.framework.selector.IGisDistrictSelectionModel;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.IDbManagement;

import net.gallanix.commons.core.util.Ensure;

public class IndependentConditionContainerModelContext implements IConditionContainerModelContext {

	private final ICadenzaModel cadenzaModel;
	/**
	 * Runner factory whose runners call the wrapped runnable directly on whichever thread invokes
	 * run(), so no new thread is started; no stopper is kept, which is why setThreadStopper has no
	 * effect.
	 */
	private final ICancelableRunnerFactory cancelableThreadFactory = new ICancelableRunnerFactory() {

		@Override
		public void setThreadStopper(final IRunnerStopper stopper) {
			// nothing to do here.
		}

		@Override
		public IRunner createRunner(final Runnable runnable) {
			return new IRunner() {
				@Override
				public void run() {
					runnable.run();
				}
			};
		}
	};
	/**
	 * Listener that discards every status event, so model code can report progress even though
	 * nothing here receives it.
	 */
	private final StatusListener statusListener = new StatusListener() {

		@Override
		public void statusChanged(final StatusEvent e) {
			// status changes are ignored
		}
	};
	private final IConditionSettingsData conditionSettingsData;
	private final IGisConditionContext gisConditionContext;
	private final IConditionModelStrategyFactory conditionModelStrategyFactory;

	public IndependentConditionContainerModelContext(final ICadenzaModel cadenzaModel,
			final IConditionModelStrategyFactory conditionModelStrategyFactory,
			final IConditionSettingsData conditionSettingsData) {
		this.conditionModelStrategyFactory = conditionModelStrategyFactory;

		Ensure.ensureArgumentNotNull(cadenzaModel);
		Ensure.ensureArgumentNotNull(conditionModelStrategyFactory);
		Ensure.ensureArgumentNotNull(conditionSettingsData);

		this.cadenzaModel = cadenzaModel;
		this.conditionSettingsData = conditionSettingsData;
		// Built once from the model's extension provider, so every getGisConditionContext call
		// returns this same instance.
		this.gisConditionContext = new GisConditionContext(cadenzaModel.getExtensionProvider());


	}

	@Override
	public IGisDistrictSelectionModel getGisDistrictSelectionModel() {
		// Each call returns a new selection model whose select and deselect methods do nothing, so
		// district selections made by conditions leave no trace here.
		return new IGisDistrictSelectionModel() {
			public void gisDeselectAllDistricts() {

			}

			public void gisDeselectDistrict(final District dist) {

			}

			public void gisSelectDistrict(final District dist) {

			}
		};
	}

	@Override
	public ICadenzaModel getCadenzaModel() {

		return cadenzaModel;
	}

	@Override
	public IConditionSettingsPersister getConditionSettingsPersister() {
		// A fresh persister is made on each call, pairing the model with the settings data given
		// to the constructor; nothing is cached between calls.
		return new ConditionSettingsPersister(this.cadenzaModel, this.conditionSettingsData);
	}

	@Override
	public ICancelableRunnerFactory getCancelableRunnerFactory() {
		return this.cancelableThreadFactory;
	}

	@Override
	public StatusListener getStatusListener() {
		return this.statusListener;
	}

	@Override
	public ConnectionSpec getConnectionSpecification() {
		return null;
	}

	@Override
	public IDbManagement getDbManagement(boolean remote) {
		// Like getStatementFactory and getSelectorRepository, this resolves the extension anew on
		// every call, and the cast assumes the provider returns an instance of the requested type,
		// otherwise a ClassCastException is thrown.
		final IDbManagementExtension dbManExt = (IDbManagementExtension) getExtension(IDbManagementExtension.class);
		return dbManExt.getDbManagement(remote);
	}

	@Override
	public SQLStatementFactory getStatementFactory() {
		final ISqlStatementFactoryExtension stmentFactoryExt = (ISqlStatementFactoryExtension) getExtension(ISqlStatementFactoryExtension.class);
		return stmentFactoryExt.getStatementFactory();
	}

	@Override
	public Repository getSelectorRepository() {

		final ISelectorRepositoryExtension selectorRepoExt = (ISelectorRepositoryExtension) getExtension(ISelectorRepositoryExtension.class);
		return selectorRepoExt.getSelectorRepository();
	}

	/**
	 * Takes a raw Class so that any extension interface can be requested through one helper; the
	 * unchecked warning from passing it on is suppressed.
	 */
	@SuppressWarnings("unchecked")
	private IExtension getExtension(Class idClass) {
		return cadenzaModel.getExtensionProvider().getExtension(idClass);
	}

	@Override
	public StatusChangeListener getDatabaseDebuggingStatusChangeListener() {
		// Returns the shared no-op listener, so database debugging status changes go nowhere.
		return NullStatusChangeListener.getInstance();
	}

	@Override
	public IGisConditionContext getGisConditionContext() {
		return gisConditionContext;
	}

	@Override
	public IConditionModelStrategyFactory getConditionModelStrategyFactory() {
		return conditionModelStrategyFactory;
	}
}
