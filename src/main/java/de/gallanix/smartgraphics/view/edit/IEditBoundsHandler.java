/*
 * Contract between edit gestures and the selection. It covers permission checks, per-object
 * wrappers, applying resized or translated bounds, edit start and cancel, cursor lookup and the
 * union of wrapper bounds.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.model.IEditController;

import java.awt.Point;

import net.gallanix.commons.swing.geometry.SmartRectangle;
import net.gallanix.commons.swing.mousecursor.CursorId;

public interface IEditBoundsHandler {

  boolean isResizeAllowed();

  boolean isTranslationAllowed();

  IEditBoundObject[] createEditObjects();

  boolean setResizedBounds(PhysicalArea bounds);

  boolean translateSelection(Point translation);

  void setEditController(IEditController editController);

  void editCanceled();

  void editStarted(EditHandleType currentHandleType, Point point);

  CursorId getCursorId(Point position);

  SmartRectangle getInitialBoundsUnion(IEditBoundObject[] editObjects);
}
