/*
 * Adapts a basic selector description to ISelectorDescriptor. The name is the description's
 * internal name, which SelectionApi uses for repository lookups. The print name is passed through,
 * and the result type is derived from the description's object type description.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.engine.api.result.ResultType;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;

import net.gallanix.commons.core.util.Ensure;

public class SelectorDescriptor implements ISelectorDescriptor {

  private final IBasicSelectorDescription selectorDescription;

  public SelectorDescriptor(final IBasicSelectorDescription description) {
    // A null description is rejected here, so the getters never have to deal with a missing
    // description.
    Ensure.ensureArgumentNotNull(description);
    this.selectorDescription = description;
  }

  @Override
  public String getName() {
    return selectorDescription.getInternalName();
  }

  @Override
  public String getPrintName() {
    return selectorDescription.getPrintName();
  }

  @Override
  public IResultType getResultType() {
    // A new ResultType is built on each call from the description's object type description.
    return new ResultType(RepositoryUtilities.getCadenzaObjectTypeDescription(selectorDescription));
  }

  public IBasicSelectorDescription getSelectorDescription() {
    return selectorDescription;
  }

}
