/*
 * Wraps a Swing mouse event together with the coordinate transformer of the editor view that
 * produced it. Tools read either the raw component point or the point converted by the
 * transformer. The converted point is computed afresh on every call, so repeated calls repeat the
 * transformation.
 */
package de.gallanix.smartgraphics.view.tool;

import de.gallanix.smartgraphics.view.util.ICoordinateTransformer;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

public class GraphicsEditorMouseEvent {

  private final MouseEvent mouseEvent;
  private final ICoordinateTransformer coordinateTransformer;

  public GraphicsEditorMouseEvent(
      MouseEvent mouseEvent, ICoordinateTransformer coordinateTransformer) {
    Ensure.ensureArgumentNotNull(mouseEvent);
    Ensure.ensureArgumentNotNull(coordinateTransformer);

    this.coordinateTransformer = coordinateTransformer;
    this.mouseEvent = mouseEvent;
  }

  public Point getTransformedPoint() {
    return coordinateTransformer.transformedPoint(getAwtPoint());
  }

  public Point getAwtPoint() {
    return mouseEvent.getPoint();
  }

  public MouseEvent getMouseEvent() {
    return mouseEvent;
  }

  /**
   * Assumes the event's source is a JComponent; any other source makes the cast throw
   * ClassCastException.
   */
  public JComponent getComponent() {
    return (JComponent) mouseEvent.getSource();
  }

  /**
   * This reads the meta modifier, which AWT sets on mouse events from the right button.
   */
  public boolean isRightMouseButton() {
    return mouseEvent.isMetaDown();
  }

  public boolean isControlDown() {
    return mouseEvent.isControlDown();
  }
}
