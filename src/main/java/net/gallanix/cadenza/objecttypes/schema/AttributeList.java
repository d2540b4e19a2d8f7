package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.Element;

/** Root element attributeList: a list of attributes on its own. */
public interface AttributeList extends Element, AttributeListType {
}
