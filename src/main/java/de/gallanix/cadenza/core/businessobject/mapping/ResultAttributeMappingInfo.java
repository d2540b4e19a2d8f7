package de.gallanix.cadenza.core.businessobject.mapping;

/**
 * Mappings of the attributes to columns of an existing result, with an optional auto chaining.
 */
public class ResultAttributeMappingInfo extends AbstractAttributeMappingList {

  /**
   * Null until it is set; while it is null, TableResultTransformer returns its result without
   * chaining.
   */
  private AutoChainingDescription autoChaining;

  /** Returns the auto chaining or <code>null</code> if the result is not chained. */
  public AutoChainingDescription getAutoChaining() {
    return autoChaining;
  }

  /**
   * Accepts null, which switches chaining off again.
   */
  public void setAutoChaining(AutoChainingDescription autoChaining) {
    this.autoChaining = autoChaining;
  }

  @Override
  public void accept(IAttributeMappingListVisitor visitor) {
    visitor.visit(this);
  }
}
