package de.gallanix.cadenza.web.platform.module;

/**
 * Settings of the web platform.
 */
public interface IWebProperties {

  /**
   * The folder where the web platform keeps its working data.
   */
  public String getDataPath();
}
