/*
 * Converts between UrlItemData and the XML element stored for items of the URL type; getItemType
 * reports TYPE_URL. The load method reads the optional target child and the internal attribute
 * into a new UrlItemData. The save method writes the same two values back.
 */
package de.gallanix.cadenza.core.navigator.url;

import static de.gallanix.cadenza.core.objecttype.IObjectTypes.TYPE_URL;

import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

/*
 * The UrlItemDataPersister persists the internal flag as an attribute of the given element
 * and the target as a child element:
 *
 * <... internal="true|false"> <target>...</target> </...>
 */
public class UrlItemDataPersister implements IItemDataPersister {

  private static final String ATTRIBUTE_INTERNAL = "internal";

  private static final String TAG_TARGET = "target";

  @Override
  public String getItemType() {
    return TYPE_URL;
  }

  @Override
  public IRepositoryItemData load(Element element) throws XmlParseException {
    Element targetElement = element.element(TAG_TARGET);
    // The target stays null when the element has no target child, which matches save leaving out
    // the child when the target is null.
    String target = null;
    if (targetElement != null) {
      target = ElementUtilities.getNonEmptyTextValue(targetElement);
    }

    // A missing internal attribute yields false, the same value the no-data fallback in
    // AbstractUrlItemNodeData uses.
    boolean internal = ElementUtilities.getBooleanAttributeValue(
        element,
        ATTRIBUTE_INTERNAL, false);

    return new UrlItemData(
        target,
        internal);
  }

  @Override
  public void save(Element element, IRepositoryItemData itemData) {
    // Only UrlItemData is accepted here; any other item data implementation throws
    // ClassCastException.
    UrlItemData data = (UrlItemData) itemData;

    if (data.getTarget() != null) {
      ElementUtilities.addTextElement(element, TAG_TARGET, data.getTarget());
    }
    ElementUtilities.addAttribute(element, ATTRIBUTE_INTERNAL, data.isInternal(), false);
  }

}
