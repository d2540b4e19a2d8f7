/*
 * Checks that the "Alle setzen" action in the permission panel changes only the rows that the
 * chosen filter shows. The test shows the panel in a frame on the event thread, picks the "new
 * objects" filter and presses the button with a mouse event. It then waits for a visible "execute"
 * menu item, clicks it, and checks the execute column of both rows.
 */
package de.gallanix.tools.auth.view;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.usermanagement.IUserManagementData;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Test;

/** "Alle setzen" in the permission dialog changes the rows that the chosen filter shows. */
public class ObjectPermPanelTest {

  /**
   * The frame is created on the event thread, so it is handed over through this reference to the
   * cleanup method.
   */
  private final AtomicReference<JFrame> frame = new AtomicReference<JFrame>();

  @After
  public void closeFrame() throws Exception {
    // The frame is disposed on the event thread after each test, whether the test passed or
    // failed.
    SwingUtilities.invokeAndWait(() -> frame.get().dispose());
  }

  @Test
  public void setAllWithTheNewObjectsFilterGrantsOnlyTheNewObjects() throws Exception {
    // rows as AdminGroupView builds them: id, name, type, data, then the permissions
    final DefaultTableModel permissions = new DefaultTableModel(new Object[][] {
        { 1, "alt", "Selector", "", false, false, false, false },
        { 2, "neu", "Selector", "", false, false, false, false } },
        new Object[] { "ID", "Objekt", "Objekttyp", "Daten", "execute", "write", "structure", "log" });
    // The stub data lists every permission value and one object type, which matches the "Selector"
    // rows.
    final IUserManagementData data = new IUserManagementData() {
      public UserManagementPermission[] getPermissions() {
        return UserManagementPermission.values();
      }

      public String[] getObjectTypes() {
        return new String[] { "Selector" };
      }
    };
    SwingUtilities.invokeAndWait(() -> {
      // Only the object with id 2 is marked as new. In this panel a permission counts as empty
      // when it is false, and setting a permission writes a Boolean into the cell.
      ObjectPermPanel panel = new ObjectPermPanel(data, permissions, Collections.singleton(2)) {
        protected boolean isPermEmpty(Object value) {
          return !((Boolean) value).booleanValue();
        }

        protected void setPerm(TableModel tableModel, boolean on, int row, int index) {
          tableModel.setValueAt(on, row, index);
        }
      };
      // The panel is packed and made visible, so that its popup can later be shown on screen.
      frame.set(new JFrame());
      frame.get().add(panel.getContent());
      frame.get().pack();
      frame.get().setVisible(true);
      find(frame.get(), JRadioButton.class, "Nur neue Objekte").get(0).doClick();
      JButton setAll = find(frame.get(), JButton.class, "Alle setzen").get(0);
      // A mouse press is dispatched directly to the button, so the button gets the same press
      // event that a real click would send.
      setAll.dispatchEvent(new MouseEvent(setAll, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
    });
    // Polls until some showing window holds a showing menu item named "execute", because that menu
    // can be opened in a window of its own.
    final JMenuItem execute = waitFor(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
        .flatMap(window -> find(window, JMenuItem.class, "execute").stream()).filter(JMenuItem::isShowing)
        .findFirst().orElse(null));
    // The click is run on the event thread, and the calls return only after its handler has
    // finished, so the asserts below see the final table.
    SwingUtilities.invokeAndWait(execute::doClick);
    // Column 4 holds execute: the old row with id 1 stays false and the new row with id 2 becomes
    // true.
    assertEquals(false, permissions.getValueAt(0, 4));
    assertEquals(true, permissions.getValueAt(1, 4));
  }
}
