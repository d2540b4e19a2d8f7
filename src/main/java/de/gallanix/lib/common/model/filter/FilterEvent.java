/*
 * Immutable event from a filter, carrying its setup and whether the change can only remove rows,
 * so a listener may narrow its previous result instead of recomputing it.
 */
package de.gallanix.lib.common.model.filter;

import java.util.EventObject;

public class FilterEvent extends EventObject {
  private final FilterSetup filterSetup;
  private final boolean isMoreRestrictive;

  /**
   * Defaults to not more restrictive.
   */
  public FilterEvent(Object source, FilterSetup filterSetup) {
    this(source, filterSetup, false);
  }

  public FilterEvent(Object source, FilterSetup filterSetup, boolean isMoreRestrictive) {
    super(source);
    this.filterSetup = filterSetup;
    this.isMoreRestrictive = isMoreRestrictive;
  }

  public FilterSetup getFilterSetup() {
    return filterSetup;
  }

  public boolean isMoreRestrictive() {
    return isMoreRestrictive;
  }

}
