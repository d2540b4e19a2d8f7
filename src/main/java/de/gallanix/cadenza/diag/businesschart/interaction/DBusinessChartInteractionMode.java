/*
 * Type-safe enumeration of the chart interaction modes, each an anonymous subclass with a fixed
 * integer code. Every instance registers itself in a static map when constructed, so getByMode
 * turns a stored integer back into its mode. accept calls the visitor method that matches the
 * mode. This lets the add and remove visitors attach or detach a mode's chart behavior without
 * switching on the code.
 */
package de.gallanix.cadenza.diag.businesschart.interaction;

import java.util.HashMap;
import java.util.Map;

public abstract class DBusinessChartInteractionMode {

  /**
   * Must come before the static block: static initializers run in text order, and the constructors
   * called there put entries into this map.
   */
  private final static Map ALL_BY_INT = new HashMap();

  public static final DBusinessChartInteractionMode NONE;

  public static final DBusinessChartInteractionMode SELECT;

  public static final DBusinessChartInteractionMode EDIT;

  /**
   * Zoom in and out of business chart area.
   */
  public static final DBusinessChartInteractionMode ZOOM;

  public static final DBusinessChartInteractionMode CHANGE_ATTRIBUTES;

  static {
    // Calls no visitor method, so switching to or from NONE leaves the chart unchanged.
    NONE = new DBusinessChartInteractionMode(0) {
      @Override
      public void accept(final IBusinessChartInteractionModeVisitor visitor) {
        // is intended to do nothing on purpose.
      }
    };
    SELECT = new DBusinessChartInteractionMode(1) {
      @Override
      public void accept(final IBusinessChartInteractionModeVisitor visitor) {
        visitor.visitSelect();
      }
    };
    EDIT = new DBusinessChartInteractionMode(2) {
      @Override
      public void accept(final IBusinessChartInteractionModeVisitor visitor) {
        visitor.visitEdit();
      }
    };
    ZOOM = new DBusinessChartInteractionMode(3) {
      @Override
      public void accept(final IBusinessChartInteractionModeVisitor visitor) {
        visitor.visitZoom();
      }
    };
    CHANGE_ATTRIBUTES = new DBusinessChartInteractionMode(4) {
      @Override
      public void accept(final IBusinessChartInteractionModeVisitor visitor) {
        visitor.visitChangeAttributes();
      }
    };
  }

  private final int modeAsInt;

  /**
   * A repeated code replaces the earlier entry in the lookup map.
   */
  public DBusinessChartInteractionMode(final int modeAsInt) {
    this.modeAsInt = modeAsInt;
    ALL_BY_INT.put(new Integer(modeAsInt), this);
  }

  /**
   * Returns null for an unregistered code; for example, getByMode(3) gives ZOOM and getByMode(7)
   * gives null.
   */
  public static DBusinessChartInteractionMode getByMode(final int modeAsInt) {
    return (DBusinessChartInteractionMode) ALL_BY_INT.get(new Integer(modeAsInt));
  }

  public int getAsInt() {
    return modeAsInt;
  }

  public abstract void accept(final IBusinessChartInteractionModeVisitor visitor);
}
