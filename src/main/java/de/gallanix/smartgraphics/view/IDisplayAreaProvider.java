/*
 * Declares the conversions between document and display areas and positions, keyed either by a
 * graphics object or by an explicit height offset, along with a legality check and a repositioning
 * step for display areas.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

public interface IDisplayAreaProvider {

  public PhysicalArea getDisplayArea(IGraphicsObject graphicsObject);

  /**
   * Takes no argument, so the offset is one value for the whole provider rather than one per
   * object.
   */
  public Quantity getOverallDisplayHeightOffset();

  public PhysicalArea getDisplayArea(PhysicalArea documentArea);

  public PhysicalPosition getDocumentPosition(PhysicalPosition displayPosition);

  public PhysicalArea getDocumentArea(IGraphicsObject object, PhysicalArea displayArea);

  public PhysicalArea getDocumentArea(Quantity heightOffset, PhysicalArea displayArea);

  public boolean isIllegalArea(PhysicalArea displayArea);

  public PhysicalArea moveToFit(PhysicalArea displayArea);

}
