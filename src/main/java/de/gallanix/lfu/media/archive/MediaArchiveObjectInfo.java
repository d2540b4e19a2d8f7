package de.gallanix.lfu.media.archive;

import java.util.ArrayList;
import java.util.List;

/**
 * Klasse, welche Informationen (Objektname und Objektnummer) zu einem Objekt beinhaltet.
 * Die Klasse hält ebenso die Informationen der Dokumente, die diesem Objekt zugeordnet sind.
 * 
 */
public class MediaArchiveObjectInfo {
	
  private long objectId;
  private String objectName;
  /**
   * Holds DocumentInfo entries in insertion order; raw list, so get() results are cast.
   */
  private List documentInfos;
  
  public MediaArchiveObjectInfo(long objectId, String objectName)	{
    
    this.documentInfos = new ArrayList();
    this.objectId = objectId;
    this.objectName = objectName;
  }
  
  public long getObjectId() {
    return objectId;
  }
  
  public String getObjectName() {
    return objectName;
  }
  
  public void addDocumentInfo(DocumentInfo documentInfo)
  {
    this.documentInfos.add(documentInfo);
  }
  
  public int getDocumentCount()  {
    return this.documentInfos.size();
  }
  
  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getDocumentCount() - 1.
   */
  public DocumentInfo getDocumentInfo(int index)  {
    return (DocumentInfo)this.documentInfos.get(index);
  }

}
