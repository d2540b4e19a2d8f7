/*
 * Gives read access to the tab positions and two flags. Each derive method returns a configuration
 * with one value replaced; TabulatorConfiguration builds a new instance for each.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.Quantity;

public interface ITabulatorConfiguration {

  public boolean isSnappingEnabled();

  public ITabulatorConfiguration deriveSnappingEnabled(boolean gridEnabled);

  public ITabulatorConfiguration deriveTabulatorPositions(Quantity[] tabulatorPositions);

  public ITabulatorConfiguration deriveTabulatorVisible(boolean tabulatorVisible);

  public Quantity[] getTabulatorPositions();

  public boolean isTabulatorVisible();

}
