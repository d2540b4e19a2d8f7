package de.gallanix.cadenza.core.navigator;

/**
 * The id for a node data.
 */
public interface INodeId {
  
  /** 
   * Should be a unique identifier if there are other siblings
   * in the tree node (equality testing should be done here)
   * 
   */  
  public String getIdName();
  
  /**
   * A name that can be used for sorting (may be the printed 
   * name or the repository name)  
   */
  public String getSortOrderIdName();
  
}
