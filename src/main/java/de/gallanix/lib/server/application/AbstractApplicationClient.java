package de.gallanix.lib.server.application;

/**
 * Base implementation of an application client holding its target ID.
 */
public abstract class AbstractApplicationClient implements ApplicationClient {
  /**
   * Null until setTargetID is called.
   */
  private String targetID;

  public void setTargetID(final String targetID) {
    this.targetID = targetID;
  }

  public String getTargetID() {
    return targetID;
  }
}
