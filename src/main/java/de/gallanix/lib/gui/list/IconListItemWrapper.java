package de.gallanix.lib.gui.list;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Wraps a non-null list item with an optional icon and an enabled flag. equals, hashCode and
 * toString all delegate to the item.
 */
public class IconListItemWrapper implements IconOwner{
  private final Object item;
  private final Icon icon;

  private boolean isEnabled;


  public IconListItemWrapper(Object item) {
    this(item, (ImageIcon) null);
  }

  public IconListItemWrapper(Object item, Icon icon) {
    if (item == null) {
      throw new NullPointerException("Item may not be null when creating a new IconListItemWrapper.");
    }
    this.item = item;
    this.icon = icon;
    // New wrappers always start enabled.
    this.isEnabled = true;
  }

  public void setEnabled(boolean e) {
    this.isEnabled = e;
  }


  public boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof IconListItemWrapper) {
      return item.equals(((IconListItemWrapper) other).item);
    }
    return item.equals(other);
  }

  @Override
  public int hashCode() {
    return item.hashCode();
  }

  @Override
  public Icon getIcon() {
    // An explicit icon wins. Otherwise the icon comes from the item if it is an IconOwner, else
    // null.
    if (icon != null) {
      return (icon);
    }
    if (item instanceof IconOwner) {
      return ((IconOwner) item).getIcon();
    }
    return null;
  }

  @Override
  public String toString() {
    return item.toString();
  }

  public Object getItem() {
    return item;
  }

}
