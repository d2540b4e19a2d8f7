package de.gallanix.cadenza.selection.pro.view.condition.table;

public class EnabledComboItem {
  Object item;
  boolean enabled;

  public EnabledComboItem(Object item, boolean enabled) {
    this.item = item;
    this.enabled = enabled;
  }

  public Object getItem() {
    return item;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Liefert die normale Zeichendarstellung des Objektes, wie die ToString-Methode des Objektes.
   * 
   * @return das Objekt in normaler (String-)Form.
   */
  @Override
  public String toString() {
    // Combo filters compare this text, so the value's own string form is used, and "null" for
    // null.
    return String.valueOf(item);
  }

  @Override
  public boolean equals(Object o) {
    // Other types are never equal; both the value and the enabled flag must match.
    if (!(o instanceof EnabledComboItem)) {
      return false;
    }
    EnabledComboItem eci = (EnabledComboItem) o;
    return o != null
        && (item == null ? eci.item == null : item.equals(eci.item))
        && enabled == eci.enabled;
  }
}
