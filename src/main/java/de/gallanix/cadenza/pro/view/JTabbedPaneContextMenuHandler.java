/*
 * Adds a right-click context menu with rename and close entries to a tabbed pane. The constructor
 * builds the popup once and registers a mouse listener that shows the menu only over a tab and
 * records where it was opened. The close entry later maps that stored point back to a tab index
 * and hands removal to the configuration, while rename works on the currently selected tab.
 * Instances are created only through the static attachTo methods.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.input.text.ITextInputDialogConfiguration;
import net.gallanix.commons.swing.dialog.input.text.ITextInputDialogResult;
import net.gallanix.commons.swing.dialog.input.text.SmartTextInputDialog;

public final class JTabbedPaneContextMenuHandler {

  private final JTabbedPane tabbedPane;
  private final JPopupMenu popup;
  private final ITabbedPaneContextMenuConfiguration configuration;
  /**
   * Starts at the origin and is overwritten each time the popup opens; the close action resolves
   * its tab from this point, not from the selection.
   */
  private Point lastPoint = new Point(0, 0);

  private JTabbedPaneContextMenuHandler(JTabbedPane pane, ITabbedPaneContextMenuConfiguration configuration) {
    this.tabbedPane = pane;
    this.configuration = configuration;
    this.popup = createDefaultPopupMenu();
    // Press and release are both checked because platforms differ in which of the two reports the
    // popup trigger.
    this.tabbedPane.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {
        showIfPopupTrigger(e);
      }

      @Override
      public void mousePressed(MouseEvent e) {
        showIfPopupTrigger(e);
      }
    });
  }

  /**
   * The instance is not kept here; the registered listener holds the only reference to it.
   */
  public static void attachTo(JTabbedPane tabbedPane, ITabbedPaneContextMenuConfiguration configuration) {
    new JTabbedPaneContextMenuHandler(tabbedPane, configuration);
  }

  public static void attachTo(JTabbedPane tabbedPane) {
    attachTo(tabbedPane, new DefaultTabbedPaneContextMenuConfiguration());
  }

  private JPopupMenu createDefaultPopupMenu() {
    final JPopupMenu popupMenu = new JPopupMenu();
    popupMenu.add(createRenameTabAction());
    popupMenu.add(createCloseTabAction());
    return popupMenu;
  }

  private SmartAction createRenameTabAction() {
    return new SmartAction("Umbenennen") {

      @Override
      protected void execute(Component parentComponent) {
        // The dialog is prefilled with the selected tab's current title.
        final ITextInputDialogResult inputDialogResult = SmartTextInputDialog.showTextInputDialog(parentComponent,
            new ITextInputDialogConfiguration() {
              public String getLabelText() {
                return "Name:";
              }

              public IBasicMessage createCurrentMessage(String selectedText) {
                return null;
              }

              public String getDefaultMessageText() {
                return "Geben Sie einen Namen für den Karteireiter ein.";
              }

              public String getTitle() {
                return "Umbenennen des Karteireiters";
              }
            },
            tabbedPane.getTitleAt(tabbedPane.getSelectedIndex()));
        if (inputDialogResult.isCanceled()) {
          return;
        }
        final String name = inputDialogResult.getText();
        tabbedPane.setTitleAt(tabbedPane.getSelectedIndex(), name);
        // The component name is kept equal to the new tab title.
        tabbedPane.getSelectedComponent().setName(name);
      }
    };
  }

  private SmartAction createCloseTabAction() {
    return new SmartAction(
        CadenzaProResources.getInstance().getString("JTabbedPaneCloser.closeAction.label"),
        configuration.getCloseActionIcon()) {

      @Override
      protected void execute(Component parentComponent) {
        performCloseTab(parentComponent);
      }
    };
  }

  private final void performCloseTab(Component parentComponent) {
    // Yields -1 when no tab bounds contain the stored point, for example if tabs changed after the
    // popup opened.
    final int index = getClickedTabIndex(lastPoint);

    if (index == -1) {
      return;
    }
    configuration.removeTab(tabbedPane, index, parentComponent, popup);
  }

  private void showIfPopupTrigger(MouseEvent e) {
    // Skips non-trigger events and clicks on the empty tab strip area.
    if (!e.isPopupTrigger() || getClickedTabIndex(e.getPoint()) < 0) {
      return;
    }
    popup.show(e.getComponent(), e.getX(), e.getY());
    lastPoint = e.getPoint();
  }

  private int getClickedTabIndex(Point p) {
    // Returns the first tab whose bounds contain the point; tabs without bounds are skipped.
    for (int i = 0; i < tabbedPane.getTabCount(); i++) {
      final Rectangle tabRect = tabbedPane.getBoundsAt(i);
      if (tabRect != null && tabRect.contains(p))
        return i;
    }
    return -1;
  }
}
