/*
 * Adds one help action for each configuration in the pro module's help collection, in registration
 * order, by delegating each to SingleHelpMenuEntry. The collection is read when addTo runs, so
 * only configurations registered before that call appear.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.module.menu.IMenuEntry;

import javax.swing.JMenu;

public class OnlineHelpMenuEntries implements IMenuEntry {

  private final IProPlatform platform;

  public OnlineHelpMenuEntries(IProPlatform platform) {
    this.platform = platform;
  }

  @Override
  public void addTo(JMenu menu) {
    CadenzaProModuleObject moduleObject = platform.getModuleObject(CadenzaProModule.class);
    IHelpCollection helpCollection = moduleObject.getHelpCollection();
    for (IHelpConfiguration helpConfiguration : helpCollection.getAllConfigurations()) {
      new SingleHelpMenuEntry(platform, helpConfiguration).addTo(menu);
    }
  }
}
