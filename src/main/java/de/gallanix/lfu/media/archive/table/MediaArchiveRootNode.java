/*
 * Top tree node holding the object array passed to the model; each child index maps to an object
 * node built on demand, and only column 0 shows the fixed label.
 */
package de.gallanix.lfu.media.archive.table;

import de.gallanix.lfu.media.archive.MediaArchiveObjectInfo;

public class MediaArchiveRootNode implements IMediaArchiveNode {

  private final MediaArchiveObjectInfo[] objectInfos;

  public MediaArchiveRootNode(MediaArchiveObjectInfo[] objectInfos) {
    this.objectInfos = objectInfos;
  }

  public int getChildCount() {
    return objectInfos.length;
  }

  public Object getChild(int index) {
    return new MediaArchiveObjectNode(objectInfos[index]);
  }

  public Object getValueAt(int columnIndex) {
    if (columnIndex == 0) {
      return toString();
    }
    return "";
  }

  public String toString() {
    return "Objekte";
  }
}
