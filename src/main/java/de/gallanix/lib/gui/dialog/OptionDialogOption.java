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
   * Accepts the first and second button codes, and the closed code (window closed or escape) as
   * cancel; throws for any other value.
   */
  public static OptionDialogOption getByOptionPaneOption(int optionPaneOption) {
    if (optionPaneOption == OK.optionPaneOption) {
      return OK;
    }
    if (optionPaneOption == CANCEL.optionPaneOption || optionPaneOption == JOptionPane.CLOSED_OPTION) {
      return CANCEL;
    }
    throw new IllegalArgumentException("Unknown OptionDialogOption '" + optionPaneOption + "'");
  }
}
