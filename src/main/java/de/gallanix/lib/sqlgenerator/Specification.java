/*
 * Exposes attribute nodes, restriction join nodes and a single key node through three getters.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.node.AbstractAttributeNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;

public interface Specification {

	public AbstractAttributeNode[] getAttributes();
	public Node[] getRestrictionJoinNodes();
	public KeyNode getKey();

}
