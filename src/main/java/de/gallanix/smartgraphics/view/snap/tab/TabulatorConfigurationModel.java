/*
 * Holds the current tab configuration and replaces it as a whole on each edit. Every setter
 * derives or builds a new configuration from the current one and passes it to
 * setTabulatorConfiguration. That is the only place where the field is reassigned and change
 * events are fired. Listeners such as the panel's checkboxes and the dialog page's validity check
 * react to those events.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.tools.ArrayUtilities;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class TabulatorConfigurationModel extends AbstractChangeableModel {

  private ITabulatorConfiguration tabConfiguration;

  public TabulatorConfigurationModel() {
    this(new TabulatorConfiguration());
  }

  public TabulatorConfigurationModel(final ITabulatorConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    this.tabConfiguration = configuration;
  }

  public synchronized ITabulatorConfiguration getTabulatorConfiguration() {
    return tabConfiguration;
  }

  public synchronized void setTabulatorConfiguration(
      final ITabulatorConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    // TabulatorConfiguration compares by identity, so this check skips the update only when the
    // very same instance is passed again. Any derived configuration is a new object and fires an
    // event, even if its values are unchanged.
    if (tabConfiguration.equals(configuration)) {
      return;
    }
    tabConfiguration = configuration;
    fireChangeEvent();
  }

  public boolean isTabbingEnabled() {
    return tabConfiguration.isSnappingEnabled();
  }

  public void setTabsVisible(boolean tabsVisible) {
    setTabulatorConfiguration(tabConfiguration.deriveTabulatorVisible(tabsVisible));
  }

  public boolean isTabsVisible() {
    return tabConfiguration.isTabulatorVisible();
  }

  public void setTabbingEnabled(boolean enabled) {
    setTabulatorConfiguration(tabConfiguration.deriveSnappingEnabled(enabled));

  }

  public void setTabPositionAt(int i, Quantity quantity) {
    Quantity[] values = tabConfiguration.getTabulatorPositions();
    // The array is copied first because it is shared with the current configuration; writing into
    // it directly would silently alter the old configuration. i must be between 0 and length-1, or
    // the write throws ArrayIndexOutOfBoundsException.
    values = ArrayUtilities.createCopy(values);
    values[i] = quantity;
    setTabPositions(values);
  }

  public Quantity[] getTabPositions() {
    return tabConfiguration.getTabulatorPositions();
  }

  /**
   * Appends at the end, so a new tab becomes the last row of the table.
   */
  public void addTabPosition(Quantity quantity) {
    setTabPositions(net.gallanix.commons.core.util.ArrayUtilities.concat(
        tabConfiguration.getTabulatorPositions(),
        new Quantity[] { quantity }));
  }

  public void removeTabPosition(int i) {
    Quantity[] values = tabConfiguration.getTabulatorPositions();
    setTabPositions(ArrayUtilities.remove(values, i));
  }

  /**
   * Keeps both current flags and replaces only the positions. newValues is stored without copying.
   */
  public void setTabPositions(Quantity[] newValues) {
    setTabulatorConfiguration(new TabulatorConfiguration(newValues, tabConfiguration
        .isSnappingEnabled(),
        tabConfiguration
            .isTabulatorVisible()));
  }
}
