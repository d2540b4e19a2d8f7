package net.gallanix.commons.swing.dialog.input;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/** A part of a smart dialog page that reports its own message about its input. */
public interface ISmartDialogPanel extends IDialogComponent {

  /** @return the message about the input of the panel, or null if it has nothing to say */
  IBasicMessage createOptionalCurrentMessage();

  /** The listener is told whenever the input of the panel changes. */
  void addChangeListener(IChangeListener listener);

  /**
   * The listener is told when the panel asks its dialog to finish.
   */
  void addRequestFinishListener(IRequestFinishListener listener);

  /**
   * Moves the keyboard focus to the panel's preferred input, if it has one.
   */
  void requestFocus();
}
