/*
 * Middle tree node for one archive object whose children are document leaves; only column 0 has
 * text, the id and name separated by a space.
 */
package de.gallanix.lfu.media.archive.table;

import de.gallanix.lfu.media.archive.MediaArchiveObjectInfo;

public class MediaArchiveObjectNode implements IMediaArchiveNode {

  private final MediaArchiveObjectInfo objectInfo;

  public MediaArchiveObjectNode(MediaArchiveObjectInfo objectInfo) {
    this.objectInfo = objectInfo;
  }

  public int getChildCount() {
    return objectInfo.getDocumentCount();
  }

  public Object getChild(int index) {
    // A fresh leaf node is built on every call, wrapping the indexed document.
    return new MediaArchiveDocumentNode(objectInfo.getDocumentInfo(index));
  }

  public Object getValueAt(int columnIndex) {
    if (columnIndex == 0) {
      return toString();
    }
    return "";
  }

  public String toString() {
    return objectInfo.getObjectId() + " " + objectInfo.getObjectName();
  }
}
