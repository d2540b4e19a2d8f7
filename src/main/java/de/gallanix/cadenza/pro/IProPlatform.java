/*
 * Platform contract for pro modules. Besides the core platform and access to Cadenza models, it
 * exposes the registries for navigator node factories, portable factories and service view
 * creators, the file chooser factory and provider, and the shared preferences. The preference
 * manager module passes getPreferences to each action it creates.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModelProvider;
import de.gallanix.cadenza.pro.export.PortableFactoryRegistry;
import de.gallanix.cadenza.pro.filechooser.ProxyFileChooserFactory;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.service.IServiceViewCreatorRegistry;

import net.gallanix.commons.swing.filechooser.IFileChooserProvider;

public interface IProPlatform extends ICadenzaPlatform, ICadenzaModelProvider {

  public INavigatorNodeFactoryRegistry getNavigatorNodeFactoryRegistry();

  public PortableFactoryRegistry getPortableFactoryRegistry();

  public IServiceViewCreatorRegistry getServiceViewCreatorRegistry();

  public ProxyFileChooserFactory getFileChooserFactory();

  public IFileChooserProvider getFileChooserProvider();

  ICadenzaPreferences getPreferences();

}
