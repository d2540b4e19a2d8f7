package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.core.SourceRegistry;
import de.gallanix.cadenza.diag.persistence.xml.DataSourceSourceDOMPersister;
import de.gallanix.cadenza.diag.persistence.xml.PersisterWrapper;
import de.gallanix.cadenza.diag.persistence.xml.StaticDataSourceSourcePersister;

/**
 * Provides a mapping of <string, {@link DDataSourceSourcePersister}> pairs to support the
 * persistence of saved chart data sources. Thus the registry has to be initialized with the
 * {@link DDataSourceSourceRegistry#register(String, DDataSourceSourcePersister)} method before any 
 * chart data source source is managed within the corresponding chart properties.
 * For static data sources a {@link StaticDataSourceSourcePersister} is
 * initialized automatically.
 */
public class DDataSourceSourceRegistry extends SourceRegistry {
	/**
	 * The instance is created before the static block runs, because field initializers and static
	 * blocks execute in textual order. The static registration needs a non-null instance.
	 */
	private static DDataSourceSourceRegistry instance = new DDataSourceSourceRegistry();
	
	static {
		// The static persister is registered once, when the class loads, so getPersister finds it
		// without any setup by callers.
		instance.register("StaticDataSourceSource", new StaticDataSourceSourcePersister());		
	}
	
	
	private DDataSourceSourceRegistry(){
		// c'tor made private for singleton
	}
	
	/**
	* Get access to the singleton instance.
	* 
    * @return Singletonpattern instance of the {@link DDataSourceSourceRegistry}
	*/
	public static DDataSourceSourceRegistry getInstance(){
		return instance;
	}
	
	/**
	 * Register this persister within this registry by assigning it the {@link DDataSourceSource} it persists.
	 * 
	 * @param iName Unique name for a {@link DDataSourceSource}
	 * @param iPersister The {@link DataSourceSourceDOMPersister} to be mapped to the name of the respective {@link DDataSourceSource}.
	 */
	public void register(String iName, DataSourceSourceDOMPersister iPersister){
		super.register(iName, iPersister);
	}
	
	/**
	 * Register this persister within this registry by assigning it the {@link DDataSourceSource} it persists.
	 * 
	 * @param iName Unique name for a {@link DDataSourceSource}
	 * @param iPersister The {@link DDataSourceSourcePersister} to be mapped to the name of the respective {@link DDataSourceSource}.
	 */
	public void register(String iName, DDataSourceSourcePersister iPersister){
		// The plain persister is wrapped into the DOM persister type, so every entry in the
		// registry can be cast by getPersister.
		this.register(iName, PersisterWrapper.wrapPersister(iPersister));		
	}
	
	/**
	 * Assemble the correct DataSourceSourcePersister for the current {@link DDataSourceSource}.
	 *
	 *  @param iName Name of the {@link DDataSourceSource} 
	 */
	public DataSourceSourceDOMPersister getPersister(String iName){
		// The cast relies on every stored entry being a DataSourceSourceDOMPersister, which both
		// register overloads ensure.
		return (DataSourceSourceDOMPersister)this.get(iName);
	}

}
