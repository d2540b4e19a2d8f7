/*
 * Holds MappedTopIndexLabel objects in insertion order in a raw list, and casts them back on read
 * so callers get typed labels by index.
 */
package de.gallanix.cadenza.diag.rendering;

import de.gallanix.cadenza.diag.rendering.labels.MappedTopIndexLabel;

import java.util.ArrayList;
import java.util.List;

public class TopIndexLabelList {

  private final List labels = new ArrayList();

  public void add(MappedTopIndexLabel label) {
    labels.add(label);
  }

  public int size() {
    return labels.size();
  }

  public MappedTopIndexLabel get(int index) {
    return (MappedTopIndexLabel) labels.get(index);
  }
}
