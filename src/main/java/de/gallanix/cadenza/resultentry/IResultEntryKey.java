/*
 * Marker for serializable keys that each identify one result entry.
 */
package de.gallanix.cadenza.resultentry;

import java.io.Serializable;

public interface IResultEntryKey extends Serializable {

}
