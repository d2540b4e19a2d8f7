/*
 * List query whose target identifiers are set and read as a string array.
 */
package de.gallanix.lib.server.application.query;

public interface VirtualEntityListQuery extends EntityListQuery {

	public void setTargetIDs(String[] targetIDs);
	
	public String[] getTargetIDs();
}
