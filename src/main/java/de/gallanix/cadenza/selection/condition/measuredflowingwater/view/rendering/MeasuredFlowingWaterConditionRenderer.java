/*
 * On each paint, a flag icon is drawn at the coordinate currently held by the selection manager,
 * and nothing is drawn when no coordinate is selected. The icon is loaded once, as a static, from
 * the condition resources.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.rendering;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.MeasuredFlowingWaterConditionResources;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.IMeasuredFlowingWaterConditionSelectionManager;
import de.gallanix.gis.gisterm.gfx.display.WorldRenderContext;
import de.gallanix.gis.gisterm.gfx.render.layer.ILayerRenderer;

import gis.gisterm.gcore.IWorldGraphics;

import java.awt.Point;

import javax.swing.Icon;

public class MeasuredFlowingWaterConditionRenderer implements ILayerRenderer {

  /**
   * This is the pixel offset within the icon that is placed on the world coordinate.
   */
  private static final Point FLAG_ICON_HOTSPOT = new Point(2, 13);
  private static final Icon FLAG_ICON = MeasuredFlowingWaterConditionResources.getInstance().getImageIcon("flag.gif");
  /**
   * The selection is queried on every paint rather than cached, so a repaint always shows the
   * current selection.
   */
  private final IMeasuredFlowingWaterConditionSelectionManager selectionManager;

  public MeasuredFlowingWaterConditionRenderer(IMeasuredFlowingWaterConditionSelectionManager selectionManager) {
    this.selectionManager = selectionManager;
  }

  @Override
  public void paint(WorldRenderContext renderContext) {
    com.vividsolutions.jts.geom.Point measurementCoordinate = selectionManager.getSelectedCoordinate();
    if (measurementCoordinate == null) {
      return;
    }
    paintFlagIcon(renderContext.getWorldGraphics(), measurementCoordinate);
  }

  private void paintFlagIcon(IWorldGraphics graphics,
      com.vividsolutions.jts.geom.Point measurementCoordinate) {
    graphics.drawIcon(FLAG_ICON, measurementCoordinate, FLAG_ICON_HOTSPOT);
  }
}
