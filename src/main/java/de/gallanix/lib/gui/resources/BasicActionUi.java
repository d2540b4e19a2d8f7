/*
 * Exposes BasicActionResources' static icons and text under another name; its constructor always
 * throws.
 */
package de.gallanix.lib.gui.resources;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class BasicActionUi extends BasicActionResources {
  protected BasicActionUi() {
    throw new UnreachableCodeReachedException();
  }
}
