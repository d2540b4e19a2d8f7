package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

/**
 * Stores the item data of saved condition settings in the tree of saved settings as a
 * &lt;condition&gt; element with the internal name of the condition.
 */
public class ConditionSettingsItemDataPersister implements IItemDataPersister<ConditionSettingsItemData> {

  private static final String ELEMENT_CONDITION = "condition"; //$NON-NLS-1$

  /**
   * Must match the type that ConditionSettingsData gives its item descriptions, or this data is
   * not persisted for them.
   */
  @Override
  public String getItemType() {
    return IObjectTypes.TYPE_CONDITION_SETTINGS;
  }

  @Override
  public ConditionSettingsItemData load(Element element) throws XmlParseException {
    // The condition element is required, so an entry without it fails the load with
    // XmlParseException.
    return new ConditionSettingsItemData(ElementUtilities.getRequiredElement(element, ELEMENT_CONDITION).getText());
  }

  @Override
  public void save(Element element, ConditionSettingsItemData itemData) {
    element.addElement(ELEMENT_CONDITION).setText(itemData.getConditionName());
  }
}
