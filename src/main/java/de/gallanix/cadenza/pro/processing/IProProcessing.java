package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import java.awt.Component;

/**
 * Processing that is run from the Swing client with a parent component for its dialogs.
 */
public interface IProProcessing extends IProcessing {
  /**
   * Executes the processing.
   * @param parentComponent The component of the user interface that starts the execution
   *     of the processing.
   */
  public void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException;
}
