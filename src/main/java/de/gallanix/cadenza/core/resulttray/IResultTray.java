/*
 * Declares a tray of table result items that callers can add, remove, count, read by index and
 * watch through change listeners.
 */
package de.gallanix.cadenza.core.resulttray;

public interface IResultTray {
  void addResultItem(ITableResultItem resultItem);

  void removeResultItem(ITableResultItem resultItem);
  
  int getResultItemCount();
  
  ITableResultItem getResultItem(int index);

  void addResultTrayChangeListener(IResultTrayChangeListener listener);

  void removeResultTrayChangeListener(IResultTrayChangeListener listener);
}
