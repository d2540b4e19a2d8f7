/*
 * Precondition that accepts any table result map, for templates with no requirements.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.template.TableResultMap;

public class EmptyPrecondition implements ITemplatePrecondition {

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap) {
    // empty
  }
}
