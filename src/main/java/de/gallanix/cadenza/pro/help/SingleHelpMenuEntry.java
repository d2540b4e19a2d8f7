/*
 * Adds the help action for one configuration to a menu, building a new HelpActionFactory each
 * time. The action shows the control registered under the configuration's help id.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.module.menu.IMenuEntry;

import javax.swing.JMenu;

public class SingleHelpMenuEntry implements IMenuEntry {

  private final ICadenzaPlatform platform;
  private final IHelpConfiguration helpConfiguration;

  public SingleHelpMenuEntry(ICadenzaPlatform platform, IHelpConfiguration helpConfiguration) {
    this.platform = platform;
    this.helpConfiguration = helpConfiguration;
  }

  @Override
  public void addTo(JMenu menu) {
    HelpActionFactory helpActionFactory = new HelpActionFactory(platform);
    menu.add(helpActionFactory.createHelpAction(helpConfiguration));
  }
}
