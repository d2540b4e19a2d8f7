/*
 * Marker for the serializable entries that a result entry factory loads.
 */
package de.gallanix.cadenza.resultentry;

import java.io.Serializable;

public interface IResultEntry extends Serializable {

}
