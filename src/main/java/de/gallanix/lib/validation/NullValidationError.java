package de.gallanix.lib.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an {@link IValidationError} that is used if no errors occurred.
 */
public class NullValidationError implements IValidationError {

  @Override
  public boolean hasErrors() {
    return false;
  }

  /**
   * A new empty list on each call, so callers may change it without affecting later results.
   */
  @Override
  public List<String> getAllErrorMessages() {
    return new ArrayList<String>();
  }
}
