package de.gallanix.lib.gui.filechooser.shortcuts;

import net.gallanix.commons.core.model.listener.IChangeListener;

/**
 * Remembers that the observed list has changed until the flag is reset.
 */
public class ModificationListener implements IChangeListener {

  private boolean modified;

  @Override
  public void stateChanged() {
    // Stays true however many changes follow.
    modified = true;
  }

  public boolean isModified() {
    return modified;
  }

  public void setModified(boolean modified) {
    // Only this setter clears the flag again.
    this.modified = modified;
  }
}
