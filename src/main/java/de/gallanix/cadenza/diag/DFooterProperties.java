package de.gallanix.cadenza.diag;

/**
 * This bean stores configuration properties for a DiagFooter. This is at the
 * moment exactly the same as the HeaderProperties (except for the name).
 */
public class DFooterProperties extends DHeaderProperties implements Cloneable {
  /*
   * Description of parents class (DHeaderProperties): This bean stores
   * configuration properties for a DiagHeader.
   */
}
