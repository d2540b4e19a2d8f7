/*
 * Closed set of three chart labelling modes, each an anonymous subclass that dispatches accept to
 * its own visitor method. Every constructed mode registers itself in a static list, and
 * getByDescription searches that list by description.
 */
package de.gallanix.cadenza.diag.label;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartLabellingMode {

  /**
   * Declared ahead of the constants, because their constructors add to it during static
   * initialisation.
   */
  private final static List<ChartLabellingMode> ALL_MODES = new ArrayList<ChartLabellingMode>();

  public final static ChartLabellingMode ALL =
    new ChartLabellingMode("All") {
    @Override
    public void accept(IChartLabellingModeVisitor visitor) {
      visitor.visitAll();
    }
  };

  public final static ChartLabellingMode NONE =
    new ChartLabellingMode("None") {
    @Override
    public void accept(IChartLabellingModeVisitor visitor) {
      visitor.visitNone();
    }
  };

  public final static ChartLabellingMode CUSTOMIZED =
    new ChartLabellingMode("Customized") {
    @Override
    public void accept(IChartLabellingModeVisitor visitor) {
      visitor.visitCustomized();
    }
  };

  private final String description;

  public static ChartLabellingMode getByDescription(String description) {
    for (int index = 0; index < ALL_MODES.size(); index++) {
      ChartLabellingMode mode = ALL_MODES.get(index);
      if (mode.getDescription().equals(description)) {
        return mode;
      }
    }
    // Unlike the separator style lookup, an unknown description throws instead of returning null.
    throw new IllegalArgumentException("No labelling mode mode found for description '"
      + description
      + " '.");
  }

  /**
   * Public, so every instance created anywhere is also added to the lookup list.
   */
  public ChartLabellingMode(String description) {
    this.description = description;
    ALL_MODES.add(this);
  }

  public String getDescription() {
    return description;
  }

  public String toString() {
    // The description text doubles as the display string.
    return description;
  }

  public abstract void accept(IChartLabellingModeVisitor visitor);
}
