/*
 * Wraps a TextVariablesDialogPage, built from the given variable provider and attributes, in the
 * default dialog configuration and passes on the page's assembled placeholder text.
 */
package de.gallanix.cadenza.pro.view.textvariables;

import de.gallanix.cadenza.core.textvariables.ITextVariablesProvider;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;

public class TextVariablesDialogConfiguration
    extends
    DefaultDialogConfiguration<TextVariablesDialogPage> {

  public TextVariablesDialogConfiguration(
      ITextVariablesProvider variableProvider,
      ITableAttributeDescription[] attributes) {
    super(new TextVariablesDialogPage(variableProvider, attributes));
  }

  /**
   * Reads the page's widgets, so it only works after the page content has been created.
   */
  public String getSelectedTextVariableValue() {
    return getDialogPage().getSelectedTextVariableValue();
  }

}
