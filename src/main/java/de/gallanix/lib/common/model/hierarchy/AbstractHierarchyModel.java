/*
 * Holds the level count, the per-level names and the selected level shared by hierarchy models.
 * Levels are indexed from 0, and the selected level starts at 0, which equals HierarchyModel.ROOT.
 */
package de.gallanix.lib.common.model.hierarchy;

import java.io.Serializable;

public abstract class AbstractHierarchyModel implements HierarchyModel, Serializable{
  
  protected int selectedLevel;
  
  protected int levelCount;
  
  protected String [] levelNames;
    
  public AbstractHierarchyModel(int levelCount, String [] levelNames){
    this.levelCount=levelCount;
    this.levelNames=levelNames;
    selectedLevel = 0;
  }
  
  @Override
public void setSelectedLevel(int level){
    selectedLevel = level;
  }
  
  @Override
public final int getSelectedLevel(){
    return selectedLevel;
  }

  @Override
public int getLevelCount(){
    return levelCount;
  }
  
  @Override
public final String getLevelName(int level){
    // Throws ArrayIndexOutOfBoundsException for a level outside the levelNames array.
    return levelNames[level];
  }
  

}
