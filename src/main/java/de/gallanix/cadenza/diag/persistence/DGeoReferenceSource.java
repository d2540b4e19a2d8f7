package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.lib.io.SourceException;

/**
 * This interface provides access to a concrete implementation of a chart GeoReference source for a source property. 
 * (See also {@link DDataSourceSource}.)
 * If such a property is to be persisted (e.g. a static data set) the implementing class has to be given an informative string representation for creating geo references.
 * The actual persistence is accomplished by the respective {@link DGeoReferenceSourcePersister} which is assigned to the type.
 */
public interface DGeoReferenceSource {
    /**
     * Uniquely identifies this source. It is for example used by the {@link DGeoReferenceSourcePersister}, it is also an incoming value for 
     * the {@link DGeoReferenceSourceRegistry#getPersister(java.lang.String)} method. There is an
     * internal registration of GeoReferenceSourcePersisters.
     * 
     * @return Type name for the geo reference source.
     */
    public String getGeoType();

    /**
     * <p>Creates a geo reference out of the internal representation of the source.</p>
     * 
     * @return A new geo reference for the given source type.
     */
    public DGeoReference createGeoReference() throws SourceException;

}
