/*
 * Holds one attribute string and a flag marking whether it is selected; instances compare by both
 * values and can be copied into an independent object.
 */
package de.gallanix.cadenza.core.data;

import net.gallanix.commons.core.util.ObjectUtilities;

public class SelectableAttribute {

  private boolean selected;
  private String attribute;

  public SelectableAttribute() {
    // Defaults to an empty attribute that is not selected.
    this("", false);
  }

  public SelectableAttribute(String attribute, boolean selected) {
    this.attribute = attribute;
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public String getAttribute() {
    return attribute;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setAttribute(String attribute) {
    this.attribute = attribute;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof SelectableAttribute))
      return false;

    SelectableAttribute selectable = (SelectableAttribute)object;
    // Two instances are equal only when both the attribute and the selected flag match.
    return ObjectUtilities.equals(getAttribute(), selectable.getAttribute())
           && isSelected() == selectable.isSelected();
  }

  @Override
  public int hashCode() {
    // Both fields feed the hash, matching the fields compared in equals.
    return ObjectUtilities.getHashCode(attribute) + ObjectUtilities.getHashCode(selected) * 2;
  }

  public SelectableAttribute getClone() {
    // The copy starts from the defaults, then takes both values from this instance.
    SelectableAttribute cloneAttribute = new SelectableAttribute();
    cloneAttribute.setAttribute(getAttribute());
    cloneAttribute.setSelected(isSelected());
    return cloneAttribute;
  }
}
