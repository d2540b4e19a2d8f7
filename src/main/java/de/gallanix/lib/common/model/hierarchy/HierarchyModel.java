/*
 * Read side of a leveled hierarchy: each level has a name and a filtered table,
 * getOriginalTableModel gives the unfiltered one, and one level at a time is selected.
 */
package de.gallanix.lib.common.model.hierarchy;

import de.gallanix.lib.common.model.table.TableModelRow;

import javax.swing.table.TableModel;

public interface HierarchyModel {
  
  public static final int ROOT=0;
    
  public TableModel getTableModel (int level);

  public TableModel getOriginalTableModel (int level);
  
    
  public void setSelectedLevel (int level);
  
  void setSelectedLevel (int level, TableModelRow selectedValue);

  public void resetLevel(int level);
  
  public int getSelectedLevel();
  
  public int getLevelCount();
  
  public String getLevelName(int level);
  
}
