package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

/**
 * Precondition failure: a table result a processing relies on has no rows.
 */
public class ResultEmptyException extends PreconditionFailedException {

  /**
   * Fixed German message; no constructor takes a cause or a custom text.
   */
  public ResultEmptyException() {
    super("Eine Tabelle, auf der die Aufbereitung beruht, ist leer.");
  }
}
