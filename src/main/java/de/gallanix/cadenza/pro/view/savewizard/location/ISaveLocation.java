package de.gallanix.cadenza.pro.view.savewizard.location;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;

/**
 * Where the save wizard stores an item (file system or repository), with the component to choose
 * it.
 */
public interface ISaveLocation {

  /**
   * Component placed on the wizard page for choosing the target.
   */
  public JComponent getContent();

  public void requestFocus();

  /**
   * Returns a message telling why no valid target is chosen yet, or <code>null</code> if one is.
   */
  public IBasicMessage createCurrentMessage();

  /**
   * Listeners are told whenever the target or its message may have changed.
   */
  public void addSaveLocationListener(ISaveLocationListener listener);

  public void removeSaveLocationListener(ISaveLocationListener listener);
}
