/*
 * Combines a single-sided and a two-sided interval editor as two tabs of one tabbed pane, and
 * treats whichever tab is selected as the current interval. The subclass supplies both editors
 * through the two factory methods. The constructor subscribes to each editor and to the tab
 * switch, so edits and confirmations are re-sent through this object's own change and action
 * listener lists. Reading picks the editor by the selected tab index. Writing goes through a
 * visitor on the interval, which picks the matching tab and editor.
 */
package de.gallanix.lib.interval.view;

import de.gallanix.lib.gui.layout.CenterLayout;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;
import de.gallanix.lib.interval.view.singlesided.SingleSidedValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedValueIntervalPanel;
import de.gallanix.lib.resources.LibResources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;

public abstract class ValueIntervalPanel {

  /**
   * Action command carried by every event from fireActionEvent, whichever nested editor triggered
   * it.
   */
  private static final String ACTION_COMMAND_INTERVAL = "interval";

  private final List changeListeners = new ArrayList();
  private final List actionListeners = new ArrayList();

  private final JTabbedPane tabbedPane;
  /**
   * Created by a field initializer, so it exists before the constructor body and before the
   * two-sided editor; the subclass override runs while the subclass's own fields are still unset.
   */
  private final SingleSidedValueIntervalPanel singleValueIntervalPanel = createSingleValueIntervalPanel();
  private final TwoSidedValueIntervalPanel twoValueIntervalPanel;

  private final JComponent component;

  protected ValueIntervalPanel() {
    super();
    singleValueIntervalPanel.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        fireActionEvent();
      }
    });
    singleValueIntervalPanel.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        fireChangeEvent();
      }
    });
    this.twoValueIntervalPanel = createTwoValueIntervalPanel();
    twoValueIntervalPanel.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        fireActionEvent();
      }
    });
    twoValueIntervalPanel.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        fireChangeEvent();
      }
    });
    // The order the tabs are added fixes the indexes used elsewhere: the single-sided editor is
    // tab 0 and the two-sided editor is tab 1.
    this.tabbedPane = new JTabbedPane();
    addCenteredTab(tabbedPane, singleValueIntervalPanel.getComponent(), LibResources.getInstance()
        .getString("ValueIntervalPanel.singleSidedValueTabTitle"));
    addCenteredTab(tabbedPane, twoValueIntervalPanel.getComponent(), LibResources.getInstance()
        .getString("ValueIntervalPanel.twoSidedValueTabTitle"));
    // Switching tabs changes which editor getSelectedInterval reads, so it counts as a change.
    tabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(final ChangeEvent changeEvent) {
        fireChangeEvent();
      }
    });
    this.component = tabbedPane;
  }

  private static void addCenteredTab(final JTabbedPane pane, final JComponent component, final String title) {
    final JPanel panel = new JPanel(new CenterLayout());
    panel.add(component);
    pane.addTab(title, panel);
  }

  protected abstract TwoSidedValueIntervalPanel createTwoValueIntervalPanel();

  protected abstract SingleSidedValueIntervalPanel createSingleValueIntervalPanel();

  public JComponent getComponent() {
    return component;
  }

  public IValueInterval getSelectedInterval() {
    // Any index other than 0 is taken as the two-sided tab; with both tabs added, the index is 0
    // or 1.
    if (tabbedPane.getSelectedIndex() == 0) {
      return singleValueIntervalPanel.getSelectedInterval();
    }
    else {
      return twoValueIntervalPanel.getSelectedInterval();
    }
  }

  public void setSelectedInterval(final IValueInterval interval) {
    // accept calls the visit overload for the interval's concrete type, which selects the tab and
    // then fills the editor; both steps can notify change listeners, so one call may give several
    // change events.
    interval.accept(new IValueIntervalVisitor() {
      public void visit(final TwoSidedValueInterval visitedInterval) {
        tabbedPane.setSelectedIndex(1);
        twoValueIntervalPanel.setSelectedTwoValueInterval(visitedInterval);
      }

      public void visit(final SingleSidedValueInterval visitedInterval) {
        tabbedPane.setSelectedIndex(0);
        singleValueIntervalPanel.setSelectedSingleValueInterval(visitedInterval);
      }
    });
  }

  public synchronized void addChangeListener(final IChangeListener listener) {
    changeListeners.add(listener);
  }

  public synchronized void removeChangeListener(final IChangeListener listener) {
    changeListeners.remove(listener);
  }

  protected synchronized void fireChangeEvent() {
    for (int i = 0; i < changeListeners.size(); i++) {
      ((IChangeListener) changeListeners.get(i)).stateChanged();
    }
  }

  public synchronized void addActionListener(final ActionListener listener) {
    actionListeners.add(listener);
  }

  public synchronized void removeActionListener(final ActionListener listener) {
    actionListeners.remove(listener);
  }

  protected synchronized void fireActionEvent() {
    // The source is this panel, not the nested editor, so listeners see the same source whichever
    // tab is active.
    final ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ACTION_COMMAND_INTERVAL);
    for (int i = 0; i < actionListeners.size(); i++) {
      ((ActionListener) actionListeners.get(i)).actionPerformed(event);
    }
  }
}
