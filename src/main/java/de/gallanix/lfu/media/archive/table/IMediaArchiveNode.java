/*
 * Tree node contract: children by index and per-column cell values.
 */
package de.gallanix.lfu.media.archive.table;

public interface IMediaArchiveNode {

  int getChildCount();

  Object getChild(int index);

  Object getValueAt(int columnIndex);
}
