package de.gallanix.cadenza.diag.persistence;

import de.gallanix.lib.io.SourceException;

/**
 * If the current charts data source is to be persisted as well the string representation of the respective 
 * {@link DDataSourceSource} has to be handed over to a {@link DDataSourceSourcePersister} implementation. This
 * persister is handed into an {@link DDataSourceSourceRegistry}. See also {@link DDataSourceSourceRegistry} for details.
 */
public interface DDataSourceSourcePersister {

	/**
	 * Produce an {@link DDataSourceSource} from the respective chart property string.
	 * 
	 * @param iSource The string representation of an {@link DDataSourceSource}.
	 */
	public DDataSourceSource load(String iSource) throws SourceException;

	/**
	 * This method is used when the current chart data source is to be persisted. This method produces
	 * the string representation of a given {@link DDataSourceSource}.
	 * @param iSource A {@link DDataSourceSource} which is persisted.
	 * @return A String representation of a {@link DDataSourceSource}.
	 */
	public String save(DDataSourceSource iSource) throws SourceException;
}
