package de.gallanix.lfu.sds.factory;

import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lib.sqlgenerator.JoinCreator;

import net.gallanix.commons.core.util.Ensure;

/** The selector side of a statement: its description and the conditions that restrict it. */
public class SelectorSpecification {

  private final ISelectorDescription description;
  private final ConditionSpecification[] conditions;
  /**
   * One JoinCreator per specification, shared by all condition nodes of its statement.
   */
  private final JoinCreator joinCreator = new JoinCreator();

  public SelectorSpecification(ISelectorDescription description, ConditionSpecification[] conditions) {
    Ensure.ensureArgumentNotNull(description);
    this.description = description;
    // The array is stored as given, not copied, and its order is the order of the restrictions.
    this.conditions = conditions;
  }

  public ISelectorDescription getDescription() {
    return description;
  }

  public ConditionSpecification[] getConditionSpecifications() {
    return conditions;
  }

  public JoinCreator getJoinCreator() {
    return joinCreator;
  }

  /** How the selector links the given condition; fails if the selector does not link it. */
  public IConditionLinkDescription getConditionLink(ConditionSpecification conSpec) {
    IConditionLinkDescription link = description.getConditionLink(conSpec.getDescription());
    // Fails with both internal names in the message, so callers never receive a null link.
    Ensure.ensureNotNull("selector " + description.getInternalName() + " has no link for condition "
        + conSpec.getDescription().getInternalName(), link);
    return link;
  }
}
