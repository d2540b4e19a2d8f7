/*
 * Keeps raw navigator tree providers and reloads them together, notifying registered reload
 * listeners before and after. reload() first tells every listener that trees are reloading, then
 * calls reload() on each provider in the order they were added, then tells the listeners that
 * reloading has finished. Listener registration, removal and both notifications synchronize on
 * this instance; adding and reading providers do not.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.lib.collection.CollectionUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.Closure;

// TODO rename it's not a list
public class RawNavigatorTreeProviderList {

  /**
   * Insertion order is kept. getProvider indexes into this order, and reload visits providers in
   * the same order.
   */
  private final List providers = new ArrayList();
  private final Collection listeners = new ArrayList();

  public void add(IRawNavigatorTreeProvider provider) {
    providers.add(provider);
  }

  /**
   * If a provider's reload throws, the later providers are skipped and the reloaded notification
   * is not sent.
   */
  public void reload() {
    fireReloading();
    Iterator iter = providers.iterator();
    while (iter.hasNext()) {
      IRawNavigatorTreeProvider provider = (IRawNavigatorTreeProvider) iter.next();
      provider.reload();
    }
    fireReloaded();
  }

  public synchronized void addReloadListener(INavigatorTreeReloadListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeReloadListener(INavigatorTreeReloadListener listener) {
    listeners.remove(listener);
  }

  private synchronized void fireReloading() {
    CollectionUtilities.forAllDoModifiable(listeners, new Closure() {
      @Override
      public void execute(Object each) {
        ((INavigatorTreeReloadListener) each).navigatorTreesReloading();
      }
    });
  }

  private synchronized void fireReloaded() {
    CollectionUtilities.forAllDo(listeners, new Closure() {
      @Override
      public void execute(Object each) {
        ((INavigatorTreeReloadListener) each).navigatorTreesReloaded();
      }
    });
  }

  public int getProviderCount() {
    return providers.size();
  }

  public IRawNavigatorTreeProvider getProvider(int index) {
    return (IRawNavigatorTreeProvider) providers.get(index);
  }
}
