/*
 * Table filter that matches rows against a lowercase text pattern taken from the filter setup's
 * row setup. Subclasses supply the per-cell test and the comparison of two patterns. The pattern
 * is refreshed when a new setup is installed or when the current setup reports a row-setup change.
 * In both cases the filter becomes active only for a non-empty pattern and then fires a change
 * event, passing a flag that is true when the new pattern is judged more restrictive than the old
 * one.
 */
package de.gallanix.lib.common.model.table.filter;

import de.gallanix.lib.common.model.filter.FilterSetup;

import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.StringUtilities;

public abstract class AbstractPatternTableFilter extends AbstractTableFilter {

  // This substring is used during "unspecific" filtration.
  private String pattern;

  @Override
  public void setFilterSetup(final FilterSetup filterSetup) {
    // Installing the same setup object again does nothing, so no redundant change event is fired.
    if (this.filterSetup != filterSetup) {
      this.filterSetup = (TableFilterSetup)filterSetup;
      // The row setup must be a String or null; any other type fails the cast.
      pattern = (String)this.filterSetup.getRowSetup();
      if (pattern != null) {
        pattern = pattern.toLowerCase();
      }
      setActive(!StringUtilities.isNullOrEmpty(pattern));
      fireFilterChanged(false);
    }
  }

  @Override
  public void filterSetupChanged(final PropertyChangeEvent evt) {
    if (evt.getSource() == filterSetup) {
      final String propertyName = evt.getPropertyName();
      if (TableFilterSetup.PROPERTY_ROWSETUP.equals(propertyName)) {
        final String oldValue = (String)evt.getOldValue();
        pattern = (String)evt.getNewValue();
        if (pattern != null) {
          pattern = pattern.toLowerCase();
        }
        setActive(!StringUtilities.isNullOrEmpty(pattern));
        // Going from no pattern to a pattern passes true; for example, null to "ab".
        if (oldValue == null) {
          fireFilterChanged(true);
        }
        else {
          // A null or empty new pattern deactivates the filter, so false is passed.
          if (!isActive()) {
            fireFilterChanged(false);
          }
          else {
            String oldPattern = null;
            if (oldValue != null) {
              oldPattern = oldValue.toLowerCase();
            }
            // Both patterns are lowercased before comparison, so "Ab" to "ABC" is judged the same
            // as "ab" to "abc".
            final boolean isMoreRestrictive = isMoreRestrictive(pattern, oldPattern);
            fireFilterChanged(isMoreRestrictive);
          }

        }
      }
      else if (TableFilterSetup.PROPERTY_COLUMNTOFILTER.equals(propertyName)) {
        // only need to refilter if this is currently active, otherwise it
        // doesn't matter yet what column index is set
        if (isActive()) {
          fireFilterChanged(false);
        }
      }

    }
  }

  @Override
  protected final boolean objectMatches(final Object comparee) {
    // Subclasses receive the stored lowercase pattern, not the raw row setup.
    return objectMatches(pattern, comparee);
  }

  @Override
  public boolean usesPattern() {
    return true;
  }

  protected abstract boolean objectMatches(String rowSetup, Object comparee);

  public abstract boolean isMoreRestrictive(String rowSetup, String oldRowSetup);

}
