package net.gallanix.commons.swing.dialog.input;

import net.gallanix.commons.core.message.IBasicMessage;

/** Checks an input. */
public interface IMessageProducingValidator {

  /** @return the message about what is wrong, or null if the input is fine */
  IBasicMessage validate();
}
