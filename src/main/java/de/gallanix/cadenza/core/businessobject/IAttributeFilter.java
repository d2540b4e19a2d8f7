package de.gallanix.cadenza.core.businessobject;

/**
 * A predicate checking if a certain data source attribute is accepted according to a
 * particular filter condition.
 */
public interface IAttributeFilter {

  /**
   * A filter that accepts every attribute, including those without a mapping.
   */
  public static final IAttributeFilter ACCEPT_ALL_FILTER = new IAttributeFilter() {

    @Override
    public boolean isAccepted(IAttributeWithMapping attribute) {
      return true;
    }
  };

  boolean isAccepted(IAttributeWithMapping attribute);
}
