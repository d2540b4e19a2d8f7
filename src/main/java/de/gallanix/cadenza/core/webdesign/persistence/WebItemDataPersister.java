/*
 * Loads and saves a repository item's web design name as an optional webDesign text child of the
 * item's XML element, for the item type given at construction. The two directions are symmetric: a
 * missing element loads as a null name, and a null name saves no element.
 */
package de.gallanix.cadenza.core.webdesign.persistence;

import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.webdesign.WebRepositoryItemData;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class WebItemDataPersister implements IItemDataPersister {

  private static final String TAG_WEB_DESIGN = "webDesign"; //$NON-NLS-1$

  private final String itemType;

  public WebItemDataPersister(String itemType) {
    this.itemType = itemType;
  }

  @Override
  public String getItemType() {
    return itemType;
  }

  @Override
  public IRepositoryItemData load(Element element)
      throws XmlParseException {
    // dom4j returns the first child with this name, or null when there is none.
    final Element webDesignElement = element.element(TAG_WEB_DESIGN);
    String webSelectorDescriptionName = null;
    if (webDesignElement != null) {
      webSelectorDescriptionName = ElementUtilities.getNonEmptyTextValue(webDesignElement);
    }
    // An item without a webDesign child still gets data, with a null name.
    return new WebRepositoryItemData(webSelectorDescriptionName);
  }

  @Override
  public void save(Element element, IRepositoryItemData itemData) {
    // The cast expects WebRepositoryItemData for this item type; any other data type throws
    // ClassCastException.
    final WebRepositoryItemData data = (WebRepositoryItemData) itemData;
    if (data.getWebDesignName() != null) {
      ElementUtilities.addTextElement(element, TAG_WEB_DESIGN, data.getWebDesignName());
    }
  }
}
