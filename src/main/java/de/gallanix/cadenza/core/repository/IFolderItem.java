/*
 * Serializable node of the repository tree: children reached by index or iteration, a changeable
 * print name, visitor support and cloning.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;

public interface IFolderItem extends Serializable {

  String getName();
  
  int getItemCount();
  
  IFolderItem getItem(int index);
  
  Iterable<IFolderItem> getItems();
  
  void accept(IFolderItemVisitor visitor);

  void setPrintName(String newName);

  String getPrintName();

  String getComparingRepositoryName();

  IFolderItem getClone();
}
