package de.gallanix.cadenza.pro.action;

import static org.junit.Assert.assertEquals;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

/** Items of two groups make a menu with the groups in their order and a separator between them. */
public class ActionGroupPopupMenuBuilderTest {

  @Test
  public void itemsOfTwoGroupsAreSortedByGroup() {
    ActionGroupPopupMenuBuilder builder = new ActionGroupPopupMenuBuilder();
    JMenuItem properties = new JMenuItem("Eigenschaften");
    JMenuItem execute = new JMenuItem("Ausführen");
    builder.add(ActionGroupId.PROPERTIES, properties);
    builder.add(ActionGroupId.EXECUTE, execute);
    JPopupMenu menu = builder.createPopupMenu();
    assertEquals(3, menu.getComponentCount());
    assertEquals(execute, menu.getComponent(0));
    assertEquals(properties, menu.getComponent(2));
  }
}
