/*
 * Receives the lifecycle of a pointer edit: start, continue and stop at screen points,
 * cancellation, and cursor updates while hovering.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

public interface IEditBoundsListener {

  public void editStarted(Point clickPoint);

  public void editContinued(Point clickPoint);

  public void editStopped(IGraphicsEditorContext editorContext, Point clickPoint);

  public void updateMouseCursor(IGraphicsEditorContext editorContext, Point clickPoint);

  public void editCanceled(IGraphicsEditorContext editorContext);

}
