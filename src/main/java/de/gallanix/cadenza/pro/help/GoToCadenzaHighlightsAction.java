/*
 * A fixed go-to-URL action with a label and no icon. AbstractGoToUrlAction receives the extension
 * provider and performs the opening.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.pro.action.AbstractGoToUrlAction;

public final class GoToCadenzaHighlightsAction extends AbstractGoToUrlAction {

  public GoToCadenzaHighlightsAction(IExtensionProvider extensionProvider) {
    super(extensionProvider, "Cadenza-Highlights lesen/abonnieren", null, "http://www.vendor.example/highlights_vorschau.html"); //$NON-NLS-1$ //$NON-NLS-2$
  }

}
