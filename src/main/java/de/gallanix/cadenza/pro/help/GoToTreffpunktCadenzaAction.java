/*
 * A fixed go-to-URL action with its own label and icon. It passes the extension provider on to
 * AbstractGoToUrlAction, which performs the opening.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.pro.CadenzaProIconResources;
import de.gallanix.cadenza.pro.action.AbstractGoToUrlAction;

public final class GoToTreffpunktCadenzaAction extends AbstractGoToUrlAction {

  public GoToTreffpunktCadenzaAction(IExtensionProvider extensionProvider) {
    super(extensionProvider, "Treffpunkt Cadenza", CadenzaProIconResources.TREFFPUNKT, "http://www.vendor.example/treffpunkt_cadenza.html"); //$NON-NLS-1$ //$NON-NLS-2$
  }

}
