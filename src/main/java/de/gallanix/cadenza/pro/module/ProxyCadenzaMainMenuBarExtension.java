/*
 * Stands in for the main menu bar extension until a real one is set: addMenu forwards each menu to
 * the delegate and requires that setDelegate has been called first.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.view.menu.ICadenzaMainMenuBarExtension;

import javax.swing.JMenu;

import net.gallanix.commons.core.util.Ensure;

public class ProxyCadenzaMainMenuBarExtension implements ICadenzaMainMenuBarExtension {

  private ICadenzaMainMenuBarExtension delegate;

  @Override
  public void addMenu(JMenu menu) {
    Ensure.ensureNotNull(delegate);
    delegate.addMenu(menu);
  }

  public void setDelegate(ICadenzaMainMenuBarExtension delegate) {
    this.delegate = delegate;
  }
}
