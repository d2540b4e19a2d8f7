/*
 * A single serializable property, read as a name and a value.
 */
package de.gallanix.cadenza.core.repository.properties;

import java.io.Serializable;

public interface INavigatorProperty extends Serializable {

  public String getName();

  public String getValue();
}
