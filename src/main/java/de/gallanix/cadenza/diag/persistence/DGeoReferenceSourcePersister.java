package de.gallanix.cadenza.diag.persistence;

import de.gallanix.lib.io.SourceException;

/**
 * If the current charts geoReference is to be persisted as well the string representation of the respective 
 * {@link DGeoReferenceSource} has to be handed over to a {@link DGeoReferenceSourcePersister} implementation. This
 * persister is handed into an {@link DGeoReferenceSourceRegistry}. See also {@link DGeoReferenceSourceRegistry} for details.
 */
public interface DGeoReferenceSourcePersister {

	/**
	 * Produce an {@link DGeoReferenceSource} from the respective chart property string.
	 * 
	 * @param iSource The string representation of an {@link DGeoReferenceSource}.
	 */
	public DGeoReferenceSource load(String iSource) throws SourceException ;

	/**
	 * This method is used when the current chart geo reference is to be persisted. This method produces
	 * the string representation of a given {@link DGeoReferenceSource}.
	 * @param iSource A {@link DGeoReferenceSource} which is persisted.
	 * @return A String representation of a {@link DGeoReferenceSource}.
	 */
	public String save(DGeoReferenceSource iSource) throws SourceException;
}
