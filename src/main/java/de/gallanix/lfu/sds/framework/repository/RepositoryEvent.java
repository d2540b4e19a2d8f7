/*
 * Event whose source is a Repository, optionally carrying the named description it concerns.
 */
package de.gallanix.lfu.sds.framework.repository;

import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;

import java.util.EventObject;

public class RepositoryEvent extends EventObject {

  /**
   * Null when the event is built with the one-argument constructor.
   */
  private PrintNamedDescription namedDesc;

  public RepositoryEvent(Repository rep) {
    super(rep);
  }

  public RepositoryEvent(Repository rep, PrintNamedDescription namedDesc) {
    this(rep);
    this.namedDesc = namedDesc;
  }

  public Repository getRepository() {
    // The cast holds because both constructors pass a Repository as the source.
    return (Repository) getSource();
  }

  public PrintNamedDescription getNamedDescription() {
    return namedDesc;
  }

}
