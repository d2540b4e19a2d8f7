/*
 * Collects panels in order; createContent then lays them all out in one grid and attaches the
 * page's change and finish listeners to each. createMessage and requestFocus work on the same list
 * afterwards.
 */
package net.gallanix.commons.swing.dialog.input;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/** The panels of a smart dialog page: lays them out in one grid and merges their messages. */
class SmartDialogPanels implements ISmartDialogPanelsBuilder {

  private final List<ISmartDialogPanel> panels = new ArrayList<ISmartDialogPanel>();

  @Override
  public void add(ISmartDialogPanel panel) {
    Ensure.ensureArgumentNotNull(panel);
    panels.add(panel);
  }

  @Override
  public void add(List<? extends ISmartDialogPanel> panelList) {
    for (ISmartDialogPanel panel : panelList) {
      add(panel);
    }
  }

  JComponent createContent(IChangeListener changeListener, IRequestFinishListener finishListener) {
    // The grid is as wide as the widest panel, and at least one column wide. Panels of 1 and 2
    // columns give 2, and each panel is given that full count so it can span the row.
    int columnCount = 1;
    for (ISmartDialogPanel panel : panels) {
      columnCount = Math.max(columnCount, panel.getColumnCount());
    }
    GridDialogLayout layout = new GridDialogLayout(columnCount, false);
    layout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    JPanel content = new JPanel(layout);
    for (ISmartDialogPanel panel : panels) {
      panel.fillInto(content, columnCount);
      content.add(new EndOfLineMarkerComponent());
      panel.addChangeListener(changeListener);
      panel.addRequestFinishListener(finishListener);
    }
    return content;
  }

  /** @return the most severe message of the panels, the first one among equals; or null */
  IBasicMessage createMessage() {
    IBasicMessage result = null;
    for (ISmartDialogPanel panel : panels) {
      IBasicMessage message = panel.createOptionalCurrentMessage();
      // Example: panels giving a warning, an error and then another error yield the first error.
      if (message != null && (result == null || message.getType().getPriority() > result.getType().getPriority())) {
        result = message;
      }
    }
    return result;
  }

  void requestFocus() {
    // Only the first panel gets the focus; an empty page leaves the focus where it is.
    if (!panels.isEmpty()) {
      panels.get(0).requestFocus();
    }
  }
}
