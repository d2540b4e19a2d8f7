package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.lib.io.SourceException;

/**
 * This interface provides access to a concrete implementation of a chart data source for a source property.
 * If such a property is to be persisted (e.g. a static data set) the implementing class has to be given an informative string representation for creating data sources.
 * The actual persistence is accomplished by the respective {@link DDataSourceSourcePersister} which is assigned to the type.
 * (see also {@link DDataSourceSourceRegistry}).
 */
public interface DDataSourceSource {
	/**
	 * Uniquely identifies this source. It is for example used by the {@link DDataSourceSourcePersister}, it is also an incoming value for 
	 * the {@link DDataSourceSourceRegistry#getPersister(java.lang.String)} method. There is an
	 * internal registration of DataSourceSourcePersisters.
	 * 
	 * @return Type name for the chart data source source.
	 */
	public String getType();

	/**
	 * <p>Creates a data source out of the internal representation of the source.</p>
	 * 
	 * @return A new data source for the given source type.
	 * @throws SourceException Is thrown if the data source cannot be created.
	 */
	public DDataSource createDataSource() throws SourceException;
}
