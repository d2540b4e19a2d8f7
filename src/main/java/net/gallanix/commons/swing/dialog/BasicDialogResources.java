package net.gallanix.commons.swing.dialog;

/** Button texts of the dialogs; the "smart" texts mark their mnemonic with '&'. */
public class BasicDialogResources {

  /**
   * Plain texts carry no mnemonic marker and are shown exactly as written.
   */
  public static final String OK_TEXT_PLAIN = "OK";
  public static final String CANCEL_TEXT_PLAIN = "Abbrechen";
  public static final String MORE_TEXT_PLAIN = "Mehr";
  public static final String LESS_TEXT_PLAIN = "Weniger";
  public static final String OK_TEXT_SMART = "&OK";
  public static final String CANCEL_TEXT_SMART = "&Abbrechen";
  /**
   * The marker need not lead the text: here the mnemonic is the 'b' after the '&'.
   */
  public static final String APPLY_TEXT_SMART = "Ü&bernehmen";
  public static final String CLOSE_TEXT_SMART = "&Schließen";
}
