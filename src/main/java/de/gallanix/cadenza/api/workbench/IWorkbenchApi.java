package de.gallanix.cadenza.api.workbench;

import de.gallanix.cadenza.api.IResult;

public interface IWorkbenchApi {

  /**
   * This method sets the given IResult as the current IResult.
   * 
   */
  public void setCurrentResult(IResult result);
}
