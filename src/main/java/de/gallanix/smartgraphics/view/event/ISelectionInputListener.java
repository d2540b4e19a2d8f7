/*
 * Declares the selection actions driven by pointer input: toggle, ensure or replace the selection
 * at a point, show a context menu with separate menu and object positions, and show a tooltip.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

public interface ISelectionInputListener {

  public void toggleSelectedPoint(IGraphicsEditorContext editorContext, Point point);

  public void ensureSelectedPoint(IGraphicsEditorContext editorContext, Point point);

  public void setSelectedPoint(IGraphicsEditorContext editorContext, Point point);

  public void showContextMenu(
      IGraphicsEditorContext editorContext,
      Point menuPosition,
      Point objectPosition);

  public void showToolTip(IGraphicsEditorContext editorContext, Point point);

}
