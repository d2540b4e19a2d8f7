/*
 * Validates a tab, given by its tabbed pane and index, returning a validator result.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import de.gallanix.lib.validation.IValidatorResult;

public interface ITabRemovableValidator<T> {

  public IValidatorResult validate(
      ITabbedPane<T> tabbedPane,
      int index);

}
