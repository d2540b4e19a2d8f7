package de.gallanix.lib.server.db.description.function;

import java.io.Serializable;

/** 
 * Markerinterface f&uuml;r alle Funktionen, die auf Column-Inhalte angewendet werden k&ouml;nnen.<br>
 * 
 */
public interface DBFunction extends Serializable {
	/**
	 * Returns one of the constants of the implementing class, such as DBStringFunction.UPPER or
	 * LOWER.
	 */
	int getType();
}
