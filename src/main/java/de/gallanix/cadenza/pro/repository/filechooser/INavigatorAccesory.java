/*
 * Contract for components that build extra content for a given CadenzaProNavigator.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;

import javax.swing.JComponent;

public interface INavigatorAccesory {

  public JComponent createContent(CadenzaProNavigator navigator);
}
