/*
 * Listens for popup-trigger mouse events on a tab pane, finds the tab under the pointer and shows
 * a menu built for that tab. The menu combines the configuration's additional items with a rename
 * action in the edit group and a close action in the modify group. Closing is delegated to the
 * configuration. A new menu, with new actions, is built on every trigger, and each action captures
 * the clicked index.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.ActionGroupMenuBuilder;
import net.gallanix.commons.swing.action.GroupedMenuItem;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.input.text.ITextInputDialogConfiguration;
import net.gallanix.commons.swing.dialog.input.text.ITextInputDialogResult;
import net.gallanix.commons.swing.dialog.input.text.SmartTextInputDialog;

/**
 * Attaches a context menu with additional, rename and close items to a tabbed pane.
 */
public final class JTabbedPaneContextMenuHandler<T> {

  private final ITabbedPane<T> tabbedPane;
  private final ITabbedPaneContextMenuConfiguration<T> configuration;

  /**
   * Private because construction registers the listener as a side effect; after that, the listener
   * is the only thing that holds the handler.
   */
  private JTabbedPaneContextMenuHandler(ITabbedPane<T> tabbedPane,
      ITabbedPaneContextMenuConfiguration<T> configuration) {
    this.tabbedPane = tabbedPane;
    this.configuration = configuration;
    // Both press and release are checked because platforms differ in which of the two reports
    // isPopupTrigger.
    tabbedPane.addMouseListener(new MouseAdapter() {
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

  public static <T> void attachTo(ITabbedPane<T> tabbedPane,
      ITabbedPaneContextMenuConfiguration<T> configuration) {
    new JTabbedPaneContextMenuHandler<T>(tabbedPane, configuration);
  }

  public static <T> void attachTo(ITabbedPane<T> tabbedPane) {
    // The default configuration adds no extra items, so the menu holds only the rename and close
    // actions.
    attachTo(tabbedPane, new DefaultTabbedPaneContextMenuConfiguration<T>());
  }

  private JPopupMenu createPopupMenu(int tabIndex) {
    ActionGroupMenuBuilder builder = new ActionGroupMenuBuilder();
    GroupedMenuItem[] additionalMenuItems = configuration.createAdditionalMenuItems(tabbedPane,
        tabIndex);
    for (GroupedMenuItem menuItem : additionalMenuItems) {
      builder.add(menuItem);
    }
    builder.add(ActionGroupId.EDIT, createRenameTabAction(tabIndex));
    builder.add(ActionGroupId.MODIFY, createCloseTabAction(tabIndex));
    return builder.createPopupMenu();
  }

  private SmartAction createRenameTabAction(final int tabIndex) {
    return new SmartAction("Umbenennen") {
      @Override
      protected void execute(Component parentComponent) {
        ITextInputDialogResult inputDialogResult = SmartTextInputDialog.showTextInputDialog(
            parentComponent, new ITextInputDialogConfiguration() {
              @Override
              public String getLabelText() {
                return "Name:";
              }

              @Override
              public IBasicMessage createCurrentMessage(String selectedText) {
                return null;
              }

              @Override
              public String getDefaultMessageText() {
                return "Geben Sie einen Namen für den Karteireiter ein.";
              }

              @Override
              public String getTitle() {
                return "Umbenennen des Karteireiters";
              }
            }, tabbedPane.getTitleAt(tabIndex));
        // Cancelling leaves the title unchanged.
        if (inputDialogResult.isCanceled()) {
          return;
        }
        String name = inputDialogResult.getText();
        // Uses the tab index captured when the menu was built; the index is not looked up again
        // after the dialog closes.
        tabbedPane.setTitleAt(tabIndex, name);
        tabbedPane.getSelectedComponent().setName(name);
      }
    };
  }

  private SmartAction createCloseTabAction(final int tabIndex) {
    // The label comes from the module's resource bundle and the icon from the configuration; the
    // default configuration supplies null.
    return new SmartAction(CadenzaProResources.getInstance().getString(
        "JTabbedPaneCloser.closeAction.label"), configuration.getCloseActionIcon()) {
      @Override
      protected void execute(Component parentComponent) {
        configuration.removeTab(tabbedPane, tabIndex, parentComponent);
      }
    };
  }

  private void showIfPopupTrigger(MouseEvent e) {
    if (e.isPopupTrigger()) {
      int clickedTabIndex = getClickedTabIndex(e.getPoint());
      // A negative index means the trigger hit no tab, for example empty header space or the
      // content area, so no menu appears.
      if (clickedTabIndex >= 0) {
        JPopupMenu popup = createPopupMenu(clickedTabIndex);
        // The menu opens at the event's coordinates, relative to the component the event came
        // from.
        popup.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }

  private int getClickedTabIndex(Point p) {
    for (int i = 0; i < tabbedPane.getTabCount(); i++) {
      Rectangle tabRect = tabbedPane.getBoundsAt(i);
      // Tabs with null bounds are skipped, and the first tab that contains the point wins; -1 is
      // returned when no tab does.
      if (tabRect != null && tabRect.contains(p)) {
        return i;
      }
    }
    return -1;
  }
}
