/*
 * Shows a modal OK/Cancel warning dialog through JOptionPane and turns the button the user picked
 * into an OptionDialogOption. The four-argument overload builds on the three-argument one and runs
 * a command only when the answer is OK. The class holds only static methods.
 */
package de.gallanix.lib.gui.dialog;

import de.gallanix.lib.tools.block.ICommand;

import java.awt.Component;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.dialog.BasicDialogResources;

@Deprecated
public class OptionDialog {
  /**
   * Instances are never created; the constructor throws even if it is reached through reflection.
   */
  private OptionDialog() {
    throw new UnreachableCodeReachedException();
  }

  public static void showOkCancelDialog(
      final Component parentComponent,
      final String message,
      final String title,
      final ICommand okCommand) {
    final OptionDialogOption answer = showOkCancelDialog(parentComponent, message, title);
    // Cancel, closing the window or any other answer leaves okCommand unexecuted.
    if (answer == OptionDialogOption.OK) {
      okCommand.execute();
    }
  }

  public static OptionDialogOption showOkCancelDialog(
      final Component parentComponent,
      final String message,
      final String title) {
    // The button order matters: OK is index 0 and is also the preselected default passed as the
    // last argument below.
    final Object[] options = { BasicDialogResources.OK_TEXT_PLAIN,
        BasicDialogResources.CANCEL_TEXT_PLAIN };
    final int dialogOptionType = JOptionPane.OK_CANCEL_OPTION;
    return showOptionTypeDialog(parentComponent, message, title, dialogOptionType, options);
  }

  private static OptionDialogOption showOptionTypeDialog(
      final Component parentComponent,
      final String message,
      final String title,
      final int dialogOptionType,
      final Object[] options) {
    // With a custom options array, JOptionPane returns the index of the pressed button, or
    // CLOSED_OPTION when the dialog is dismissed without a choice.
    final int answer = JOptionPane.showOptionDialog(
        parentComponent,
        message,
        title,
        dialogOptionType,
        JOptionPane.WARNING_MESSAGE,
        null,
        options,
        options[0]);
    return OptionDialogOption.getByOptionPaneOption(answer);
  }
}
