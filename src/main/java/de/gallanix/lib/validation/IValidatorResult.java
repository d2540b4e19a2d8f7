/*
 * Outcome of a validation: a validity flag paired with a message.
 */
package de.gallanix.lib.validation;

import net.gallanix.commons.core.message.IMessage;

public interface IValidatorResult {

  public boolean isValid();

  /** Not null */
  public IMessage getMessage();
}
