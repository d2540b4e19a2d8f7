/*
 * Builds a Swing button or action that opens a dialog listing text variables from the given
 * provider and table attributes. Unless that dialog is cancelled, the chosen variable's value goes
 * to the consumer. The button factory only wraps the action, so both behave the same.
 */
package de.gallanix.cadenza.pro.view.textvariables;

import de.gallanix.cadenza.core.textvariables.ITextVariablesProvider;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.Component;

import javax.swing.JButton;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class TextVariablesButton {

  public static JButton createTextVariableButton(
      final ITextResultConsumer textResultConsumer,
      final ITextVariablesProvider variableProvider,
      final ITableAttributeDescription[] attributes) {
    return new JButton(
        createTextVariableAction(textResultConsumer, variableProvider, attributes));
  }

  public static SmartAction createTextVariableAction(
      final ITextResultConsumer textResultConsumer,
      final ITextVariablesProvider variableProvider,
      final ITableAttributeDescription[] attributes) {
    // Arguments are checked once, when the action is created, rather than on each click.
    Ensure.ensureArgumentNotNull(textResultConsumer);
    Ensure.ensureArgumentNotNull(variableProvider);
    Ensure.ensureArgumentNotNull(attributes);
    return new SmartAction(CadenzaProResources.getInstance().getString(
        "TextVariablesButton.label")) { //$NON-NLS-1$

      @Override
      protected void execute(
          Component parentComponent) {
        // A new configuration is built on every click, so each dialog starts without an earlier
        // selection.
        TextVariablesDialogConfiguration textVariablesDialog = new TextVariablesDialogConfiguration(
            variableProvider, attributes);
        UserDialog userDialog = new UserDialog(parentComponent, textVariablesDialog);
        userDialog.show();
        // The value is read only after show returns; a cancelled dialog leaves the consumer
        // untouched.
        if (!userDialog.isCanceled()) {
          String variableText = textVariablesDialog.getSelectedTextVariableValue();
          textResultConsumer.consumeTextResult(variableText);
        }
      }
    };
  }
}
