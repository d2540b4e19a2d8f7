/*
 * Forwards workbench view requests to a delegate supplied later through setDelegate, so the proxy
 * can be registered as an extension before the workbench exists.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.view.CadenzaViewId;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;

import net.gallanix.commons.core.util.Ensure;

public class ProxyCadenzaWorkbenchExtension implements ICadenzaWorkbenchViewExtension {

  private ICadenzaWorkbenchViewExtension delegate;

  @Override
  public void bringToFront(CadenzaViewId viewId) {
    Ensure.ensureNotNull(delegate);
    delegate.bringToFront(viewId);
  }

  @Override
  public void setWaitCursor(boolean waitCursor) {
    Ensure.ensureNotNull(delegate);
    delegate.setWaitCursor(waitCursor);
  }

  /**
   * Can be called again to switch the target; later calls go to the new delegate.
   */
  public void setDelegate(ICadenzaWorkbenchViewExtension delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showNavigationSplit() {
    delegate.showNavigationSplit();
  }

}
