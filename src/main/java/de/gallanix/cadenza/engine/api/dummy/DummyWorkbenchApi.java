/*
 * Accepts workbench calls and drops them: setting the current result stores nothing and has no
 * effect.
 */
package de.gallanix.cadenza.engine.api.dummy;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;

public class DummyWorkbenchApi implements IWorkbenchApi {

  @Override
  public void setCurrentResult(IResult result) {

  }

}
