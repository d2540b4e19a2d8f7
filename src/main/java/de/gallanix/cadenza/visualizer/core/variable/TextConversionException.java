/*
 * Checked failure of a single variable conversion; its message ends up inside the converted text.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class TextConversionException extends DisyCheckedException {

  public TextConversionException(String message) {
    super(message);
  }
}
