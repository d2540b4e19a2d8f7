/*
 * Base for processings that appear as a plain menu entry. createMenuItem is final and combines two
 * subclass hooks: one supplies the Swing action and one supplies the group id used to place the
 * entry.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import javax.swing.Action;

import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.GroupedMenuItem;

public abstract class AbstractActionGraphicsObjectProcessing
    implements IGraphicsObjectProcessing {

  protected abstract Action createAction(
      IDocumentContainer documentContainer,
      IGraphicsObject[] graphicsObjects,
      PhysicalPosition graphicsObjectPosition);

  protected abstract ActionGroupId getActionGroup();

  @Override
  public final GroupedMenuItem createMenuItem(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] graphicsObjects,
      final PhysicalPosition graphicsObjectPosition) {
    // A fresh action is built on every call, so each menu item gets its own action bound to the
    // container, objects and position passed in here.
    return new GroupedMenuItem(
        createAction(documentContainer, graphicsObjects, graphicsObjectPosition),
        getActionGroup());
  }
}
