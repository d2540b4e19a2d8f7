/*
 * Wraps an IResultProcessorDescription and forwards each query to it unchanged.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public class DelegatingResultProcessorDescription implements IResultProcessorDescription {

  /**
   * Final and private, so the target is fixed at construction and subclasses can reach it only
   * through the forwarding methods.
   */
  private final IResultProcessorDescription processorDescription;

  public DelegatingResultProcessorDescription(IResultProcessorDescription processorDescription) {
    this.processorDescription = processorDescription;
  }

  public IConditionDescription getReturnType() {
    return processorDescription.getReturnType();
  }

  public IScriptDescription getScriptDescription() {
    return processorDescription.getScriptDescription();
  }

  public int getAttributeCount() {
    return processorDescription.getAttributeCount();
  }

  /**
   * Pairs with getAttributeCount(); the index is not checked here.
   */
  public IAttributeWithMapping getAttribute(int index) {
    return processorDescription.getAttribute(index);
  }

  public IAttributeWithMapping[] getAttributes() {
    return processorDescription.getAttributes();
  }
}
