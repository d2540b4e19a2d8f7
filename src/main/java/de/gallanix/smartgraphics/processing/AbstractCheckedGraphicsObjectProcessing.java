/*
 * Base for processings shown as a checkbox menu entry that toggles a boolean setting of a single
 * graphics object. createMenuItem builds the checkbox and attaches an action that hands the
 * checkbox state to setSelected when it runs. The initial check mark and the enabled flag come
 * from subclass hooks. Only the first element of the object array is used, so it must hold at
 * least one object.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;

import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.GroupedMenuItem;
import net.gallanix.commons.swing.action.SmartAction;

public abstract class AbstractCheckedGraphicsObjectProcessing
    implements IGraphicsObjectProcessing {

  /**
   * Passed to the action's constructor when each menu item is built.
   */
  private final String name;

  public AbstractCheckedGraphicsObjectProcessing(final String name) {
    this.name = name;
  }

  protected abstract ActionGroupId getActionGroup();

  protected abstract boolean isEnabled(
      IGraphicsObject object);

  protected abstract boolean getInitialState(
      IGraphicsDocument document,
      IGraphicsObject object,
      PhysicalPosition objectPosition);

  protected abstract void setSelected(
      IGraphicsDocument document,
      IGraphicsObject object,
      PhysicalPosition objectPosition,
      boolean newState);

  @Override
  public final GroupedMenuItem createMenuItem(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] objects,
      final PhysicalPosition objectPosition) {
    final JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem();
    final SmartAction action = new SmartAction(name) {
      @Override
      protected void execute(
          final Component parentComponent) {
        // The state is read from the menu item when the action runs, not taken from
        // getInitialState, so it reflects the checkbox as it stands at that moment.
        final boolean newState = menuItem.isSelected();
        AbstractCheckedGraphicsObjectProcessing.this.setSelected(
            documentContainer.getDocument(),
            objects[0],
            objectPosition,
            newState);
      }
    };
    // The action is attached first because setAction copies properties from the action onto the
    // item. Setting the selected and enabled flags afterwards keeps those copied values from
    // replacing them.
    menuItem.setAction(action);
    menuItem.setSelected(getInitialState(documentContainer.getDocument(), objects[0], objectPosition));
    menuItem.setEnabled(isEnabled(objects[0]));
    return new GroupedMenuItem(menuItem, getActionGroup());
  }
}
