/*
 * Forwards Swing mouse events to whichever editor tool the tool model currently holds, wrapping
 * each event with the context's coordinate transformer, and turns Escape presses into an edit
 * cancel. Switching tools cancels the outgoing tool's edit first. While disabled, drag, move,
 * press, release and Escape are dropped, but clicks and exits still reach the tool.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.smartgraphics.view.tool.GraphicsEditorMouseEvent;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorTool;

import java.awt.KeyEventPostProcessor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public class MouseInputListener extends MouseInputAdapter implements KeyEventPostProcessor {

  private final IGraphicsEditorContext context;
  private IGraphicsEditorTool currentTool;
  private boolean enabled = true;

  public MouseInputListener(
      ObjectModel<IGraphicsEditorTool> toolModel, IGraphicsEditorContext context) {
    Ensure.ensureArgumentNotNull(toolModel);
    // An initial tool is required because every handler calls currentTool without a null check.
    Ensure.ensureArgumentNotNull("no tool selected in tool model", toolModel.getValue());
    Ensure.ensureArgumentNotNull(context);
    this.context = context;
    // Keeps currentTool in step with later changes of the tool model.
    toolModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        switchToolTo(toolModel.getValue());
      }
    });
    switchToolTo(toolModel.getValue());
  }

  protected void switchToolTo(IGraphicsEditorTool newTool) {
    // Null only on the first call from the constructor.
    if (currentTool != null) {
      currentTool.editCanceled(context);
    }
    currentTool = newTool;
  }

  @Override
  public void mouseDragged(MouseEvent mouseEvent) {
    if (!enabled) {
      return;
    }
    currentTool.mouseDragged(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public void mouseExited(MouseEvent mouseEvent) {
    currentTool.mouseExited(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public void mouseMoved(MouseEvent mouseEvent) {
    if (!enabled) {
      return;
    }
    currentTool.mouseMoved(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public void mousePressed(MouseEvent mouseEvent) {
    // Focus is taken before the enabled check, so a press focuses the component even while
    // disabled.
    mouseEvent.getComponent().requestFocus();
    if (!enabled) {
      return;
    }
    currentTool.mousePressed(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public void mouseClicked(MouseEvent mouseEvent) {
    currentTool.mouseClicked(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public void mouseReleased(MouseEvent mouseEvent) {
    if (!enabled) {
      return;
    }
    currentTool.mouseReleased(
        new GraphicsEditorMouseEvent(mouseEvent, context.getCoordinateTransformer()),
        context);
  }

  @Override
  public boolean postProcessKeyEvent(KeyEvent e) {
    // Only an unconsumed Escape while enabled cancels; returning false lets other post-processors
    // still handle the event.
    if (!e.isConsumed() && enabled && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      currentTool.editCanceled(context);
    }
    return false;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

}
