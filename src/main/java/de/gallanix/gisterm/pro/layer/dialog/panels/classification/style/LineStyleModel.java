/*
 * Holds the selected line style, starting as SOLID, and fires a change event only when a different
 * style is set.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class LineStyleModel extends AbstractChangeableModel {

  private LineStyle lineStyle = LineStyle.SOLID;

  public LineStyle getLineStyle() {
    return lineStyle;
  }

  public void setLineStyle(LineStyle lineStyle) {
    Ensure.ensureArgumentNotNull(lineStyle);
    // Equal styles return early, which ends the round trip between combo and model.
    if (this.lineStyle.equals(lineStyle)) {
      return;
    }
    this.lineStyle = lineStyle;
    fireChangeEvent();
  }
}
