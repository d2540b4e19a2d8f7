/*
 * Lists the ways a chosen flowing water section can stand for further sections. Each constant
 * carries a tooltip text and an icon name, and overrides accept to call its own method on
 * IFlowingWaterSelectionTypeVisitor. Callers therefore branch on the type without a switch.
 */
package de.gallanix.lfu.sds.client.model.condition.flow;

import de.gallanix.lfu.sds.server.SelectionResources;

import javax.swing.Icon;

/** Which sections of a flowing water a chosen section stands for. */
public enum FlowingWaterSelectionType {

  SELECTED_SECTION("Nur der gewählte Abschnitt", "selectedsection") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverSelectedSection(this);
    }
  },
  /**
   * Dispatches to visitRiverBelowWithMainStream, whose name differs from the constant's.
   */
  RIVER_BELOW_WITH_SUCCESSORS("Gewässer unterhalb mit Hauptlauf", "riverbelowwithsuccessors") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverBelowWithMainStream(this);
    }
  },
  RIVER_BELOW("Gewässer unterhalb", "riverbelow") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverBelow(this);
    }
  },
  RIVER_SYSTEM("Gesamtes Gewässersystem", "riversystem") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverSystem(this);
    }
  },
  RIVER_ABOVE_WITH_TRIBUTARIES("Gewässer oberhalb mit Zuflüssen", "riverabovewithtributaries") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverAboveWithTributaries(this);
    }
  },
  RIVER_ABOVE("Gewässer oberhalb", "riverabove") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitRiverAbove(this);
    }
  },
  WHOLE_RIVER_ONLY("Nur das ganze Gewässer", "wholeriver") {
    public void accept(IFlowingWaterSelectionTypeVisitor visitor) {
      visitor.visitWholeRiver(this);
    }
  };

  private final String toolTipText;
  private final String iconName;

  private FlowingWaterSelectionType(String toolTipText, String iconName) {
    this.toolTipText = toolTipText;
    this.iconName = iconName;
  }

  /**
   * Each constant implements this, so a new constant needs a new visitor method too.
   */
  public abstract void accept(IFlowingWaterSelectionTypeVisitor visitor);

  public String getToolTipText() {
    return toolTipText;
  }

  public Icon getIcon() {
    // Loads the icon from the resources on each call. Example: RIVER_SYSTEM resolves to
    // client/view/flow/riversystem.gif.
    return SelectionResources.getInstance().getImageIcon("client/view/flow/" + iconName + ".gif");
  }
}
