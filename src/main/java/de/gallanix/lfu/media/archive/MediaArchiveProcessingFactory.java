/*
 * Decides for each table result whether the media archive action is offered, returning one
 * MediaArchiveProcessing when the result is configured for it and an empty array otherwise.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactory;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.TableResultHelper;

public class MediaArchiveProcessingFactory implements IProcessingFactory    {
    
    public MediaArchiveProcessingFactory()
    {
    }

    public IProcessing[] createProcessings(ITableResult result, ITableResultFactory resultFactory)    {
        
        if(isSupported(result))
            return (new IProcessing[] {
                new MediaArchiveProcessing(resultFactory)
            });
        else {
            return new IProcessing[0];
        }
    }
    
    /**
     * All checks must pass: the mediaArchive.dataSource property names a data source the metadata
     * can resolve, the objectId and objectName properties are set, the object type has the
     * attributes ffc, oac and the two named ones, and the metadata also has a default data source.
     * Each null check returns early, so later lookups never get a null name.
     */
    private boolean isSupported(ITableResult result)
    {
    	String dataSourceName = result.getMetaData().getProperty("mediaArchive.dataSource");
        if(dataSourceName == null) {
        	return false;
        }
        if(result.getMetaData().getDataSource(dataSourceName) == null) {
        	return false;
        }
         
        String objectIdAttributeName = result.getMetaData().getProperty("mediaArchive.objectId");
        if(objectIdAttributeName == null) {
        	return false;
        }

        String objectNameAttributeName = result.getMetaData().getProperty("mediaArchive.objectName");
        if(objectNameAttributeName == null) {
        	return false;
        }
        String[] requiredAttributes = new String[] {
            "ffc", 
			"oac", 
            objectIdAttributeName, 
            objectNameAttributeName
        };
        
        return (new TableResultHelper(result)).containsAttributesInCadenzaObjectType(requiredAttributes) && result.getMetaData().getDataSource() != null;
        
    }

}
