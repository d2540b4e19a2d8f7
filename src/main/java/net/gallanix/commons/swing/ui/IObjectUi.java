package net.gallanix.commons.swing.ui;

import javax.swing.Icon;

/** How objects of a type are shown: label, icon and tool tip. */
public interface IObjectUi<T> {

  /**
   * The renderers in this package call this only for non-null values.
   */
  String getLabel(T value);

  /** @return the icon, or null */
  Icon getIcon(T value);

  /** @return the tool tip, or null */
  default String getToolTipText(T value) {
    return null;
  }
}
