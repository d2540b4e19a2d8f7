/*
 * Map display mode that turns a released mouse click into a selection request. On each mouse
 * release, the default listener converts the screen event to a world point using the mode's
 * current device transformation. It then hands both to the selection manager, which does the
 * actual feature lookup and model update. The mode keeps no selection state of its own. Its event
 * handler only supplies the default cursor and has nothing to cancel.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

import com.vividsolutions.jts.geom.Point;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.IMeasuredFlowingWaterConditionSelectionManager;
import de.gallanix.gis.gisterm.pro.mode.HandlerDisplayMode;
import de.gallanix.gis.gisterm.pro.mode.HandlerDisplayModeEventAdapter;
import de.gallanix.gis.gisterm.pro.mode.IDisplayEventHandler;
import de.gallanix.gis.gisterm.pro.mode.IHandlerDisplayModeEventListener;
import de.gallanix.gis.gisterm.pro.mode.handler.AbstractDisplayEventHandler;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;

import net.gallanix.commons.swing.mousecursor.CursorId;

public class MeasuredFlowingWaterConditionDisplayMode extends HandlerDisplayMode {

  private IDisplayEventHandler defaultHandler;

  private final IMeasuredFlowingWaterConditionSelectionManager selectionManager;

  public MeasuredFlowingWaterConditionDisplayMode(
      final Display display,
      final IMeasuredFlowingWaterConditionSelectionManager selectionManager) {
    super(display);
    this.selectionManager = selectionManager;
  }

  @Override
  protected IHandlerDisplayModeEventListener createDefaultListener() {
    return new HandlerDisplayModeEventAdapter() {
      @Override
      public void preMouseReleased(final DisplayMouseEvent event) {
        // The same transformation is fetched again for the manager, so the point and the
        // transformation passed on belong to one view state.
        Point worldPoint = event.getWorldPoint(getDeviceTransformation());
        selectionManager.setSelection(worldPoint, getDeviceTransformation());
      }
    };
  }

  @Override
  protected IDisplayEventHandler getDefaultHandler() {
    // Created on first use and then reused, so every call returns the same handler instance.
    if (defaultHandler == null) {
      defaultHandler = createDefaultHandler();
    }
    return defaultHandler;
  }

  private IDisplayEventHandler createDefaultHandler() {

    return new AbstractDisplayEventHandler(getDisplay()) {

      // Nothing to undo, because selection happens in one step on mouse release.
      public void cancel() {
        // empty
      }

      public CursorId getCursorId() {
        return CursorId.DEFAULT;
      }

    };
  }
}
