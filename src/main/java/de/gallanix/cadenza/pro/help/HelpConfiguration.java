/*
 * An immutable pair of help id and display name. DEFAULT is the shared built-in entry that
 * HelpActionFactory recognizes by identity to give it a mnemonic.
 */
package de.gallanix.cadenza.pro.help;

public class HelpConfiguration implements IHelpConfiguration {

  public static final IHelpConfiguration DEFAULT = new HelpConfiguration("cadenzaDefaultHelp", "Hilfe"); //$NON-NLS-1$ //$NON-NLS-2$

  private final String helpId;
  private final String name;

  public HelpConfiguration(String helpId, String name) {
    this.helpId = helpId;
    this.name = name;
  }

  @Override
  public String getHelpId() {
    return helpId;
  }

  @Override
  public String getName() {
    return name;
  }

}
