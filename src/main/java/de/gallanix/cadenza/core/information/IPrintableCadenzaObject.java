package de.gallanix.cadenza.core.information;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.data.image.IImageBuilderFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

/**
 * Object that can be rendered through an image builder factory.
 */
public interface IPrintableCadenzaObject extends ICadenzaObject {

  /**
   * May fail with a precondition or execution exception, the same as checkPrecondition.
   */
  IImageBuilderFactory getPrintable() throws ExecutionFailedException, PreconditionFailedException;

  /**
   * Checks the preconditions for printing this object.
   * 
   * @throws PreconditionFailedException
   *           If one of the preconditions is not fulfilled
   */
  void checkPrecondition() throws PreconditionFailedException, ExecutionFailedException;

}
