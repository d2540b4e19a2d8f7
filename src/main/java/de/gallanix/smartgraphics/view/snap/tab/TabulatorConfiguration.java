/*
 * Holds the tab positions plus the snapping and visibility flags. Each derive method returns a new
 * instance with one value replaced and the others carried over, and leaves the receiver untouched.
 * The no-argument constructor produces an empty positions array with snapping and visibility both
 * off. equals is not overridden, so two instances compare equal only when they are the same
 * object.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.Quantity;

public class TabulatorConfiguration implements ITabulatorConfiguration {

  private final boolean snappingEnabled;

  private final Quantity[] tabulatorPositions;

  private final boolean tabulatorVisible;

  public TabulatorConfiguration(Quantity[] tabulatorPositions, boolean snappingEnabled,
      boolean tabulatorVisible) {
    // The array is stored as given, returned as is, and shared with every derived instance.
    // Mutating it in place would therefore change all of those configurations together.
    this.tabulatorPositions = tabulatorPositions;
    this.snappingEnabled = snappingEnabled;
    this.tabulatorVisible = tabulatorVisible;
  }
  
  public TabulatorConfiguration() {
    this(new Quantity[]{}, false, false);
  }
  
  @Override
  public ITabulatorConfiguration deriveSnappingEnabled(boolean newSnappingEnabled) {
    return new TabulatorConfiguration(this.tabulatorPositions, newSnappingEnabled,
        this.tabulatorVisible);
  }

  @Override
  public ITabulatorConfiguration deriveTabulatorPositions(Quantity[] newTabulatorPositions) {
    return new TabulatorConfiguration(newTabulatorPositions, this.snappingEnabled,
        this.tabulatorVisible);
  }

  @Override
  public ITabulatorConfiguration deriveTabulatorVisible(boolean newTabulatorVisible) {
    return new TabulatorConfiguration(this.tabulatorPositions, this.snappingEnabled,
        newTabulatorVisible);
  }

  @Override
  public Quantity[] getTabulatorPositions() {
    return tabulatorPositions;
  }

  @Override
  public boolean isSnappingEnabled() {
    return snappingEnabled;
  }

  @Override
  public boolean isTabulatorVisible() {
    return tabulatorVisible;
  }


}
