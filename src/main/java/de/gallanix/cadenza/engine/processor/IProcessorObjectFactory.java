/*
 * accepts reports whether a repository item is handled, and create builds an IProcessorObject from
 * that item within a session.
 */
package de.gallanix.cadenza.engine.processor;

import de.gallanix.cadenza.engine.repository.IScriptingRepositoryItem;
import de.gallanix.cadenza.engine.session.ICadenzaSession;
import de.gallanix.lib.io.XmlParseException;

import java.io.IOException;

public interface IProcessorObjectFactory {

  public boolean accepts(IScriptingRepositoryItem repositoryModel);

  /**
   * Building can fail with IOException or XmlParseException while the item is read.
   */
  public IProcessorObject create(ICadenzaSession session,
      IScriptingRepositoryItem repositoryModel) throws IOException, XmlParseException;
}
