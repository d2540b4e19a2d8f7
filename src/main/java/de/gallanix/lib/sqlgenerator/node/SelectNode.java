package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;

/**
 * SelectNode The SelectNode class is the superclass for 
 *	<ul>
 *  <li> StatementNode
 *  <li> UnionNode
 *	</ul>
 */
public abstract class SelectNode implements Node {
}
