/*
 * Combines preconditions added one by one and checks them in insertion order against the same map.
 * The first failing precondition's exception propagates and later ones are not run. With nothing
 * added, the check passes.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.template.TableResultMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class CompositePrecondition implements ITemplatePrecondition {

  private final List<ITemplatePrecondition> preconditions = new ArrayList<ITemplatePrecondition>();

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap)
      throws PreconditionFailedException {
    for (final Iterator<ITemplatePrecondition> iter = preconditions.iterator(); iter.hasNext();) {
      final ITemplatePrecondition precondition = iter.next();
      precondition.checkPrecondition(tableResultMap);
    }
  }

  /**
   * Nulls are refused, so iteration never meets one.
   */
  public void add(final ITemplatePrecondition precondition) {
    Ensure.ensureArgumentNotNull(precondition);
    preconditions.add(precondition);
  }
}
