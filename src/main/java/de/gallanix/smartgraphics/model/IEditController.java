/*
 * Carries out pointer editing for a selection model: it starts a move of edit bound objects,
 * follows the pointer, tries a drop into an editor context and tests for edit handles.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.view.edit.IEditBoundObject;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

import net.gallanix.commons.swing.geometry.SmartRectangle;

public interface IEditController {
  public void startMove(IEditBoundObject[] editBoundObjects, Point startPoint, Point currentPosition);

  public void editContinued(Point point);

  public boolean tryDrop(IGraphicsEditorContext editorContext, Point point);

  public EditHandleType getEditHandleType();

  /**
   * GraphicsSelectionModel passes bounds in dots at the current resolution.
   */
  public boolean isEditHandle(Point point, SmartRectangle bounds, EditHandleType[] supportedHandles);

}
