package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.core.SourceRegistry;
import de.gallanix.cadenza.diag.persistence.xml.GeoReferenceSourceDOMPersister;
import de.gallanix.cadenza.diag.persistence.xml.PersisterWrapper;
import de.gallanix.cadenza.diag.persistence.xml.StaticGeoReferenceSourcePersister;

/**
 * DGeoReferenceSourceRegistry provides a mapping of <string, {@link DGeoReferenceSourcePersister}> pairs to support the
 * persistence of saved chart geo references. Thus the registry has to be initialized with the
 * {@link DGeoReferenceSourceRegistry#register(String, DGeoReferenceSourcePersister)} method before any 
 * geo reference source is managed within the corresponding chart properties.
 * For this purpose a {@link StaticGeoReferenceSourcePersister} is initialized automatically. 
 *
 * THIS CLASS IS A <B>SINGLETON</B> AND A REFERENCE ON AN INSTANCE OF A <B>DGeoReferenceSourceRegistry</B> SHOULD BE ACCESED USING IT'S <b>getInstance</b> METHOD.
 */
public class DGeoReferenceSourceRegistry extends SourceRegistry {
    /**
     * As in the data source registry, the instance must precede the static block that registers on
     * it.
     */
    private static DGeoReferenceSourceRegistry instance = new DGeoReferenceSourceRegistry();

    static {
        // The built-in static persister is registered at class load under this type name.
        instance.register("disyStaticGeoReferenceType", new StaticGeoReferenceSourcePersister());
    }

    /**
     * Constructor set protected for Singleton pattern.
     */
    protected DGeoReferenceSourceRegistry(){
    }

    /**
     * Get access to the singleton instance.
     *
     * @return Singleton pattern instance of the {@link DGeoReferenceSourceRegistry}
     */
       public static DGeoReferenceSourceRegistry getInstance(){
        return instance;
    }

    /**
     * Register this persister within this registry by assigning it the {@link DGeoReferenceSource} it persists.
     *
     * @param iName Unique name for a {@link DGeoReferenceSource}
     * @param iPersister The {@link GeoReferenceSourceDOMPersister} to be mapped to the name of the respective {@link DGeoReferenceSource}.
     */
    public void register(String iName, GeoReferenceSourceDOMPersister iPersister){
        super.register(iName, iPersister);
    }

    /**
     * Register this persister within this registry by assigning it the {@link DGeoReferenceSource} it persists.
     *
     * @param iName Unique name for a {@link DGeoReferenceSource}
     * @param iPersister The {@link DGeoReferenceSourcePersister} to be mapped to the name of the respective {@link DGeoReferenceSource}.
     */
    public void register(String iName, DGeoReferenceSourcePersister iPersister){
        // Wrapping keeps all registered values of the DOM persister type that getPersister casts
        // to.
        this.register(iName, PersisterWrapper.wrapPersister(iPersister));
    }

    /**
     * Assemble the correct GeoReferenceSourceDOMPersister for the current {@link DGeoReferenceSource}.
     *
     *  @param iName Name of the {@link DGeoReferenceSource}
     */
    public GeoReferenceSourceDOMPersister getPersister(String iName){
        // The cast holds as long as entries are added only through this class's register
        // overloads.
        return (GeoReferenceSourceDOMPersister)this.get(iName);
    }

}
