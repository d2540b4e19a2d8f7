/*
 * Checks that JOptionPane.CLOSED_OPTION, the result when a dialog is closed without a choice, maps
 * to CANCEL.
 */
package de.gallanix.lib.gui.dialog;

import static org.junit.Assert.assertSame;

import javax.swing.JOptionPane;

import org.junit.Test;

public class OptionDialogOptionTest {

  @Test
  public void closingTheDialogAnswersCancel() {
    assertSame(OptionDialogOption.CANCEL, OptionDialogOption.getByOptionPaneOption(JOptionPane.CLOSED_OPTION));
  }
}
