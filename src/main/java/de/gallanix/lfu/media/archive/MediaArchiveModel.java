/*
 * Keeps the object infos read for a result and builds the wizard's tree table from them, leaving
 * out objects that have no documents.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.lfu.media.archive.table.MediaArchiveTreeTableModel;
import de.gallanix.lib.common.model.treetable.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

public class MediaArchiveModel  {
  
  private MediaArchiveObjectInfo[] objectInfos;
  
  public MediaArchiveModel(MediaArchiveObjectInfo[] objectInfos)       {
    
    this.objectInfos = objectInfos;
  }
  
  public TreeTableModel createWizardTable()     {

    return new MediaArchiveTreeTableModel(getObjectsWithDocuments(objectInfos));
  }
  
  /**
   * Filters in input order, so the table lists objects with at least one document in the order
   * they arrived.
   */
  private MediaArchiveObjectInfo[] getObjectsWithDocuments(MediaArchiveObjectInfo[] objectInfos)     {
    
    List objectsWithDocuments = new ArrayList();
    for (int i = 0; i < objectInfos.length; i++)    {
      if (objectInfos[i].getDocumentCount() > 0)      {
        objectsWithDocuments.add(objectInfos[i]);
      }
    }
    return (MediaArchiveObjectInfo[])objectsWithDocuments.toArray(new MediaArchiveObjectInfo[objectsWithDocuments.size()]);
  }

}
