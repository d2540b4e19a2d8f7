/*
 * Base for processor object factories that each handle one repository item type; accepts is true
 * only when an item's type string exactly equals the type fixed at construction.
 */
package de.gallanix.cadenza.engine.processor;

import de.gallanix.cadenza.engine.repository.IScriptingRepositoryItem;

public abstract class AbstractProcessorObjectFactory implements IProcessorObjectFactory {

  private final String supportedType;

  public AbstractProcessorObjectFactory(String supportedType) {
    this.supportedType = supportedType;
  }

  public final boolean accepts(IScriptingRepositoryItem repositoryModel) {
    return supportedType.equals(repositoryModel.getType());
  }
}
