/*
 * Serializable pairing of an integer id with a name.
 */
package de.gallanix.cadenza.core.data;

import java.io.Serializable;

public interface INamedId extends Serializable {
  int getId();

  String getName();

}
