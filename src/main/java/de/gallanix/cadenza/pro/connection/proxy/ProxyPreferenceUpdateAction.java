/*
 * Lets the user edit the proxy stored in the preferences through a dialog. execute fills a
 * ProxyModel from the stored proxy, or from the default proxy when none is stored. It then shows a
 * UserDialog on a ProxyDialogPage bound to that model and, unless the dialog is canceled, writes
 * the edited host and port back to the preferences. A proxy equal to the default is written as
 * null rather than as a copy.
 */
package de.gallanix.cadenza.pro.connection.proxy;

import de.gallanix.cadenza.core.properties.IProxy;
import de.gallanix.cadenza.core.properties.Proxy;
import de.gallanix.cadenza.pro.connection.proxy.preferences.IProxyPreferences;
import de.gallanix.cadenza.pro.connection.proxy.view.ProxyDialogPage;
import de.gallanix.cadenza.pro.connection.proxy.view.ProxyModel;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class ProxyPreferenceUpdateAction extends SmartAction {
  
  private final IProxyPreferences preferences;
  private final IProxy defaultProxy;

  public ProxyPreferenceUpdateAction(IProxyPreferences preferences, IProxy defaultProxy) {
    this.preferences = preferences;
    this.defaultProxy = defaultProxy;
  }

  @Override
  protected void execute(Component parentComponent) {
    ProxyModel proxyModel = new ProxyModel();
    // With neither a stored nor a default proxy, the model keeps its initial null host and port 0.
    IProxy oldProxy = getInitializationProxy();
    if (oldProxy != null) {
      proxyModel.setHost(oldProxy.getHost());
      proxyModel.setPort(oldProxy.getPort());
    }
    
    UserDialog dialog = new UserDialog(parentComponent, new ProxyDialogPage(proxyModel));
    dialog.show();
    
    if(dialog.isCanceled()) {
      return;
    }
    
    Proxy newProxy = getPreferenceProxy(proxyModel);
    preferences.setProxy(newProxy);
  }

  private Proxy getPreferenceProxy(ProxyModel proxyModel) {
    // For example, with a default of host "proxy" and port 8080, confirming those same values
    // stores null, while changing the port to 3128 stores a new Proxy.
    if(defaultProxy != null && 
        defaultProxy.getHost().equals(proxyModel.getHost()) && 
        defaultProxy.getPort() == proxyModel.getPort()) {
      // the default proxy is not stored as a preference
      return null;
    }
    else {
      return new Proxy(proxyModel.getHost(), proxyModel.getPort());
    }
  }

  private IProxy getInitializationProxy() {
    IProxy preferenceProxy = this.preferences.getProxy();
    if(preferenceProxy == null) {
      return defaultProxy;
    }
    return preferenceProxy;
  }
}
