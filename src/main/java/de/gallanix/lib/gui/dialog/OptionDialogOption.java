package de.gallanix.lib.gui.dialog;

import javax.swing.JOptionPane;

/**
 * Typed wrapper around JOptionPane answer codes.
 */
public class OptionDialogOption {

  public static final OptionDialogOption YES = new OptionDialogOption(JOptionPane.YES_OPTION);
  public static final OptionDialogOption NO = new OptionDialogOption(JOptionPane.NO_OPTION);
  /**
   * OK and CANCEL alias YES and NO, since JOptionPane reports the first and second button with the
   * same codes.
   */
  public static final OptionDialogOption OK = OptionDialogOption.YES;
  public static final OptionDialogOption CANCEL = OptionDialogOption.NO;

  private final int optionPaneOption;

  private OptionDialogOption(int optionPaneOption) {
    this.optionPaneOption = optionPaneOption;
  }

  /**
   * Accepts only the first and second button codes and throws for any other value.
   */
  public static OptionDialogOption getByOptionPaneOption(int optionPaneOption) {
    if (optionPaneOption == OK.optionPaneOption) {
      return OK;
    }
    if (optionPaneOption == CANCEL.optionPaneOption) {
      return CANCEL;
    }
    throw new IllegalArgumentException("Unknown OptionDialogOption '" + optionPaneOption + "'");
  }
}
