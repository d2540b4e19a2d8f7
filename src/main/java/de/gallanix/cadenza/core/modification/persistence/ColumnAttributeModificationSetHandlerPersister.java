/*
 * Writes and reads per-column visibility overrides as dom4j child elements. Saving walks each
 * modification set the handler returns, skips unmodified ones, and emits one "modification"
 * element per remaining set with its attribute name and, only when the boolean override is set, a
 * "visible" attribute. Loading reverses this: each "modification" child names an attribute, the
 * handler supplies the matching set, and the visible value is applied only when present.
 */
package de.gallanix.cadenza.core.modification.persistence;

import de.gallanix.cadenza.core.modification.IBooleanModification;
import de.gallanix.cadenza.core.modification.IColumnAttributeModificationSet;
import de.gallanix.cadenza.core.modification.IColumnAttributeModificationSetHandler;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class ColumnAttributeModificationSetHandlerPersister {

  private static final String ATTRIB_VISIBLE = "visible";

  private static final String ATTRIB_ATTRIBUTE_NAME = "attributeName";

  private static final String TAG_MODIFICATION = "modification";

  public void saveModificationList(Element optionElement, IColumnAttributeModificationSetHandler modificationList) {
    for (IColumnAttributeModificationSet modification : modificationList.getAllModifications()) {
      // Only changed sets are written, so loading never touches sets that have no element.
      if (modification.isUnmodified()) {
        continue;
      }
      String attributeName = modificationList.getAttributeName(modification);
      saveModification(optionElement, attributeName, modification);
    }

  }

  private void saveModification(Element parentElement, String attributeName, IColumnAttributeModificationSet modification) {
    Element element = parentElement.addElement(TAG_MODIFICATION);
    element.addAttribute(ATTRIB_ATTRIBUTE_NAME, attributeName);
    saveModification(element, modification.getVisibleAttributeModification(), ATTRIB_VISIBLE);
  }

  private void saveModification(Element element, IBooleanModification modification, String attribName) {
    // An element can therefore carry just the attribute name; loading it leaves the visibility
    // override as it was.
    if (!modification.isModified()) {
      return;
    }
    boolean value = modification.getModificationValue();
    ElementUtilities.addAttribute(element, attribName, value);
  }

  public void loadModificationList(Element parentElement, IColumnAttributeModificationSetHandler modificationList)
      throws XmlParseException {
    for (Element element : ElementUtilities.getElementList(parentElement, TAG_MODIFICATION)) {
      // The attribute name is read as required, so every handler lookup below gets a key.
      String attributeValue = ElementUtilities.getRequiredStringAttributeValue(element, ATTRIB_ATTRIBUTE_NAME);
      IColumnAttributeModificationSet modification = modificationList.getModificationSet(attributeValue);
      restoreModification(element, ATTRIB_VISIBLE, modification.getVisibleAttributeModification());
    }
  }

  private void restoreModification(Element element, String attribName, IBooleanModification modification)
      throws XmlParseException {
    // The presence check turns a missing "visible" attribute into no change, while a present value
    // still goes through the required boolean read.
    if (!ElementUtilities.hasAttribute(element, attribName)) {
      return;
    }
    boolean value = ElementUtilities.getRequiredBooleanAttributeValue(element, attribName);
    modification.setModificationValue(value);
  }
}
