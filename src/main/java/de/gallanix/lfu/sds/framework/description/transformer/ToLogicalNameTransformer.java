/*
 * Maps an attribute wrapper to its inner attribute's logical name. It is stateless, and a null
 * input throws NullPointerException.
 */
package de.gallanix.lfu.sds.framework.description.transformer;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

import net.gallanix.commons.core.util.ITransformer;

public class ToLogicalNameTransformer implements ITransformer<IAttributeWithMapping, String> {

  @Override
  public String transform(IAttributeWithMapping attribute) {
    return attribute.getAttribute().getLogicalName();
  }
}
