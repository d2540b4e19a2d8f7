package de.gallanix.lib.sqlgenerator;

import java.io.Serializable;

/**
 * Repr&auml;sentiert einen Knoten in einem Tree.
 */
public interface Node extends Serializable {

	/**
	 * Der Part, mit dem Daten von einer Methode zu anderen transportiert werden.
	 * 
	 * @param nodeVisitor {@link NodeVisitor}
	 * @return Object, das von anderen {@link #accept(NodeVisitor)}-Implementierungen verarbeitet werden kann.
	 */
	public Node accept(NodeVisitor nodeVisitor);

	/**
	 * Reports whether this node is made of several sub-nodes.
	 */
	public boolean getIsCompound();
}
