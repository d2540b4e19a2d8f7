/*
 * Serializable contract exposing a tag string and a URL string.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;

public interface HelpDescription extends Serializable {
  public String getTag();

  public String getURL();
}
