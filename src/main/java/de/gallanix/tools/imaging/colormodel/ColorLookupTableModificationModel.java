/*
 * Records per-index color overrides for a palette in a map keyed by palette index. A null color
 * means "no override", so setting null removes the entry. Change events fire only when an override
 * is actually added, replaced or removed, or when clear empties a non-empty map. getClone copies
 * the map into an independent model, and equals compares the override maps.
 */
package de.gallanix.tools.imaging.colormodel;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class ColorLookupTableModificationModel extends AbstractChangeableModel {
  /**
   * Holds only overridden indices; an index absent from the map keeps its original palette color.
   */
  private final HashMap<Integer, Color> colorByIndex;

  public ColorLookupTableModificationModel() {
    this(new HashMap<Integer, Color>());
  }

  private ColorLookupTableModificationModel(HashMap<Integer, Color> colorByIndex) {
    Ensure.ensureArgumentNotNull(colorByIndex);
    this.colorByIndex = colorByIndex;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ColorLookupTableModificationModel)) {
      return false;
    }
    ColorLookupTableModificationModel other = (ColorLookupTableModificationModel) obj;
    return colorByIndex.equals(other.colorByIndex);
  }

  public Color getModifiedColor(int index) {
    return colorByIndex.get(new Integer(index));
  }

  public void setModifiedColor(int index, Color color) {
    // Setting the same color again, or null on an index that has none, returns here without firing
    // an event.
    if (ObjectUtilities.equals(color, getModifiedColor(index))) {
      return;
    }
    if (color == null) {
      colorByIndex.remove(new Integer(index));
    }
    else {
      colorByIndex.put(new Integer(index), color);
    }
    fireChangeEvent();
  }

  /**
   * HashMap.clone is shallow: the clone gets its own map, so later puts do not affect this model,
   * but the Color values are shared.
   */
  public ColorLookupTableModificationModel getClone() {
    return new ColorLookupTableModificationModel(
        (HashMap<Integer, Color>) colorByIndex.clone());
  }

  public boolean isEmpty() {
    return colorByIndex.isEmpty();
  }

  public void clear() {
    // Skipping the event here keeps listeners from being notified when nothing changed.
    if (isEmpty()) {
      return;
    }
    colorByIndex.clear();
    fireChangeEvent();
  }

  public int[] getModifiedColorIndices() {
    // Indices follow HashMap iteration order and are not sorted. For example, overrides at 7 and 3
    // give a two-element array in no guaranteed order.
    int indices[] = new int[colorByIndex.keySet().size()];
    int index = 0;
    for (Iterator<Integer> iterator = colorByIndex.keySet().iterator(); iterator.hasNext();) {
      Integer element = iterator.next();
      indices[index++] = element.intValue();
    }
    return indices;
  }

  public int size() {
    return colorByIndex.size();
  }
}
