/*
 * Pro module whose initialization looks up the platform's CadenzaContextFactory extension and
 * gives it a new WorkbenchApiFactory. It declares the engine module as its required dependency and
 * supplies an undocumented module description.
 */
package de.gallanix.cadenza.pro.engine;

import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.module.EngineModule;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.engine.api.WorkbenchApiFactory;

public class ProEngineModule extends AbstractProModule {
	
	public ProEngineModule() {
	}

	@Override
	public void initialize(IProInitializationContext context) {
		final CadenzaContextFactory cadenzaContextFactory = context.getPlatform().getExtensionProvider()
		.getRequiredExtension(CadenzaContextFactory.class);
		cadenzaContextFactory.setWorkbenchApiFactory(new WorkbenchApiFactory());
	}
	
	@Override
	public String[] getRequiredDependencies() {
		// The dependency is named by the fully qualified class name of EngineModule, not by the
		// class object.
		return new String[] { EngineModule.class.getName() };
	}
	
	@Override
	public IModuleDescription getModuleDescription() {
		return new UndocumentedModuleDescription();
	}
	

}
