/*
 * Validator that never objects: validate always returns null, so any input passes.
 */
package net.gallanix.commons.swing.dialog.input;

import net.gallanix.commons.core.message.IBasicMessage;

/** Accepts every input. */
public class NullMessageProducingValidator implements IMessageProducingValidator {

  @Override
  public IBasicMessage validate() {
    return null;
  }
}
