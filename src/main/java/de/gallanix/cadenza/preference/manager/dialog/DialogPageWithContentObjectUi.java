/*
 * Supplies list labels for wrapped pages: the page title, or null for a null entry.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class DialogPageWithContentObjectUi extends AbstractObjectUi<DialogPageWithContent> {

  @Override
  public String getLabel(DialogPageWithContent value) {
    return value == null ? null : value.getPage().getTitle();
  }

}
