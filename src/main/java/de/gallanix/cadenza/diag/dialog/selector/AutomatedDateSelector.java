/*
 * Offers a date choice with two buttons side by side: one opens a calendar dialog to pick a date,
 * and one switches to automatic mode. A null selected date stands for automatic. Both buttons
 * notify selector listeners only when the stored date actually changes state through their action.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.core.util.ObjectUtilities;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.GuiUtilities;

public class AutomatedDateSelector extends Selector {

  private JPanel panel;
  /**
   * Null means automatic. The value starts from the constructor argument and is cleared by the
   * automatic button.
   */
  private Date selectedDate = null;

  public AutomatedDateSelector(Date date) {

    selectedDate = date;

    panel = new JPanel(new GridDialogLayout(2, true, 2, 0));
    panel.setBorder(new EmptyBorder(2, 2, 2, 2));
    panel.add(getSelectionButton(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(getAutomaticButton(), GridDialogLayoutData.FILL_HORIZONTAL);
  }

  /**
   * Clearing the date always fires a change event, even if it was already null.
   */
  private JButton getAutomaticButton() {
    JButton automaticButton = new JButton(getText("visualizer.automaticButton"));
    automaticButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        selectedDate = null;
        fireSelectorChangedEvent();
      }
    });
    return automaticButton;
  }

  private JButton getSelectionButton() {
    JButton selectionButton = new JButton("Editieren");
    selectionButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        CalendarDialog dialog;

        // The calendar dialog has to be owned by the window that holds this panel. Only Frame and
        // Dialog owners are handled; any other window, or no window at all, ends in an
        // IllegalArgumentException.
        Window parent = GuiUtilities.getWindowForComponent(panel);

        if (parent instanceof Frame) {
          dialog = new CalendarDialog((Frame) parent,
              "Datum editieren",
              selectedDate);

        }
        else {
          if (parent instanceof Dialog) {
            dialog = new CalendarDialog((Dialog) parent,
                "Datum editieren",
                selectedDate);
          }
          else {
            throw new IllegalArgumentException("parent must be a frame or window!");
          }
        }

        dialog.pack();
        dialog.show();

        // The result is read right after show returns. Listeners are notified only if the dialog
        // was not cancelled and the date differs by ObjectUtilities.equals, so confirming the same
        // date fires nothing.
        Date newDate = dialog.getSelectedDate();
        if (dialog.isCanceled()
            || ObjectUtilities.equals(newDate, selectedDate)) {
        }
        else {
          selectedDate = newDate;
          fireSelectorChangedEvent();
        }
      }
    });
    return selectionButton;
  }

  public Date getSelectedDate() {
    return selectedDate;
  }

  public JComponent getComponent() {
    return panel;
  }

}
