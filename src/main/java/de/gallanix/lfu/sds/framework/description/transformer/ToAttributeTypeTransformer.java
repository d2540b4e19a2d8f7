/*
 * Maps an attribute wrapper to the type of its inner attribute via getAttribute().getType(). It is
 * stateless, and a null input throws NullPointerException.
 */
package de.gallanix.lfu.sds.framework.description.transformer;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lib.attribute.AttributeType;

import net.gallanix.commons.core.util.ITransformer;

public class ToAttributeTypeTransformer implements ITransformer<IAttributeWithMapping, AttributeType> {

  @Override
  public AttributeType transform(IAttributeWithMapping attribute) {
    return attribute.getAttribute().getType();
  }
}
