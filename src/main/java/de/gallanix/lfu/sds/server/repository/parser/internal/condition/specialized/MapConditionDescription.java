package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.ISortDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IMapConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.ElementDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.ConditionDescription;

import java.util.List;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

/**
 * Map condition read from its condition element: the map is the condition's layer in its map file
 * (layer, mml); each mapSelection child pairs a condition attribute (column) with the layer
 * attribute that selects its features (layerAttribute, default the same name). The table sort is
 * not part of the form (the view sorts by the first column).
 */
public class MapConditionDescription implements IMapConditionDescription, IConditionMapDescription {

  private final String layerName;
  private final String mmlUrl;
  private final IAttributeWithMapping[] conditionAttributes;
  private final String[] layerAttributes;

  public MapConditionDescription(ConditionDescription condition, Element element) {
    layerName = condition.getLayerName();
    mmlUrl = condition.getMMLURL();
    List<Element> selections = ElementDescription.children(element, "mapSelection");
    // Parallel arrays of equal length: entry i of each comes from the same mapSelection child.
    conditionAttributes = new IAttributeWithMapping[selections.size()];
    layerAttributes = new String[selections.size()];
    for (int i = 0; i < layerAttributes.length; i++) {
      String column = selections.get(i).attributeValue("column");
      // There is no break, so if several attributes share the logical name, the last one wins.
      for (IAttributeWithMapping attribute : condition.getAttributes()) {
        // A selection without a column attribute matches nothing here and fails the check below.
        if (attribute.getAttribute().getLogicalName().equals(column)) {
          conditionAttributes[i] = attribute;
        }
      }
      // Every column must name an attribute of the condition; otherwise construction fails with a
      // message naming column and condition.
      Ensure.ensureNotNull("attribute " + column + " of condition " + condition.getInternalName(), conditionAttributes[i]);
      // The layer attribute defaults to the column name.
      layerAttributes[i] = ElementDescription.text(selections.get(i), "layerAttribute", column);
    }
  }

  public IConditionMapDescription getConditionMapDescription() {
    // The description is its own map, so layer and map file always come from the condition.
    return this;
  }

  public String getLayerName() {
    return layerName;
  }

  public String getMmlUrl() {
    return mmlUrl;
  }

  public int getSelectionAttributeCount() {
    return layerAttributes.length;
  }

  /**
   * Valid indexes run from 0 to getSelectionAttributeCount() - 1; others throw
   * ArrayIndexOutOfBoundsException.
   */
  public IAttributeWithMapping getConditionSelectionAttribute(int index) {
    return conditionAttributes[index];
  }

  public String getLayerSelectionAttribute(int index) {
    return layerAttributes[index];
  }

  /**
   * Fixed values: no sort attribute, ascending.
   */
  @Deprecated
  public IAttributeWithMapping getSortByAttribute() {
    return null;
  }

  @Deprecated
  public boolean isSortAscending() {
    return true;
  }

  public ISortDescription getSortDescription() {
    return null;
  }
}
