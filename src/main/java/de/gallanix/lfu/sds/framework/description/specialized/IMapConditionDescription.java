/*
 * Describes a map condition through indexed pairs of a condition selection attribute and a layer
 * selection attribute name, together with a getSelectionAttributeCount method.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public interface IMapConditionDescription extends IBasicMapConditionDescription {
 
  int getSelectionAttributeCount();
  IAttributeWithMapping getConditionSelectionAttribute(int index);
  String getLayerSelectionAttribute(int index); 
}
