/*
 * Pairs a navigator search extension with the check box shown for it.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.search.INavigatorSearchExtension;

import javax.swing.JCheckBox;

public class ExtensionCheckBox {
  private final INavigatorSearchExtension extension;
  private final JCheckBox checkBox;

  public ExtensionCheckBox(INavigatorSearchExtension extension) {
    this.extension = extension;
    // The label is read from the description once, at construction, and is never refreshed; the
    // box starts unchecked.
    checkBox = new JCheckBox(extension.getDescription(), false);
  }

  public JCheckBox getCheckBox() {
    return checkBox;
  }

  public INavigatorSearchExtension getExtension() {
    return extension;
  }
}
