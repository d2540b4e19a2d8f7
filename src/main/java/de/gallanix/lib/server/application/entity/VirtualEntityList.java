package de.gallanix.lib.server.application.entity;

/**
 * A VirtualEntityList manages Lists returned from 
 * different datasources but does not have
 * a concrete job to do with the merging itself.
 */
public interface VirtualEntityList extends EntityList {
	
	/**
	 * Do some stuff to merge the lists themselves.
	 */
	public void mergeList(EntityList entityList);	

	/**
	 * Has been merged ?
	 */
	public boolean isMerged();

  /**
   * Sort (or whatever) the merged list
   */
	public void sort();

  /**
   * Originator of a list line identified by "row_num"
   */
	public String getEntityOriginID(int orignialListRow);
}
