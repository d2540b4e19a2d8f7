/*
 * An action labelled from the navigator resources with the refresh icon. When executed, it reloads
 * each given reloadable in array order and passes the parent component through to each one.
 */
package de.gallanix.cadenza.pro.view.navigator.reload;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lfu.navigator.DisyNavigatorAction;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.icon.CommonIcons;

public class ReloadNodeAction extends DisyNavigatorAction {

  private final IReloadable[] reloadables;

  public ReloadNodeAction(IReloadable[] reloadables) { 
    super(
        NavigatorProResources.getInstance().getString("ReloadNodeAction.label"), //$NON-NLS-1$
        CommonIcons.REFRESH,
        ActionGroupId.OTHER);
    // A null array is rejected, while an empty array gives an action whose execute does nothing.
    Ensure.ensureArgumentNotNull(reloadables);
    this.reloadables = reloadables;
  }

  protected void execute(Component parentComponent) {
    // Reloads run one after another, and an exception from one stops the remaining ones.
    for (IReloadable element : reloadables) {
      element.reload(parentComponent);
    }
  }
}
