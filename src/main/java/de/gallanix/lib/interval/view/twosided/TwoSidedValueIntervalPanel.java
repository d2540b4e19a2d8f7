/*
 * Lays out a single row: left boundary choice, left value component, a separator label, right
 * value component and right boundary choice. Subclasses supply the two value components and the
 * reading and writing of values, while this class owns the boundary choices and two listener
 * lists. Changes from either boundary choice and from the subclass components all funnel into
 * fireChangeEvent, and Enter in a value field funnels into fireActionEvent.
 * setSelectedTwoValueInterval pushes a whole interval into the widgets, and getSelectedInterval
 * reads one back from them.
 */
package de.gallanix.lib.interval.view.twosided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;
import de.gallanix.lib.resources.LibResources;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;

public abstract class TwoSidedValueIntervalPanel {

  private static final String TWO_VALUE_INTERVAL = "twoValueInterval"; //$NON-NLS-1$
  private final IntervalBoundaryChoice rightBoundaryTypeChoice;
  private final IntervalBoundaryChoice leftBoundaryTypeChoice;
  private final JComponent content;
  /**
   * Change listeners for the whole panel; kept apart from actionListeners below, which hear only
   * action events relayed from the value components.
   */
  private final List listeners = new ArrayList();

  public TwoSidedValueIntervalPanel() {
    JPanel panel = new JPanel(new FlowLayout());
    leftBoundaryTypeChoice = IntervalBoundaryChoice.createLeftBoundaryChoice();
    leftBoundaryTypeChoice.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        fireChangeEvent();
      }
    });
    panel.add(leftBoundaryTypeChoice.getComponent());
    // The abstract create methods are called here, during construction, so subclass overrides run
    // before subclass field initializers and must not rely on them.
    JComponent leftValueComponent = createLeftValueComponent();
    leftValueComponent.setToolTipText(
        LibResources.getInstance().getString("TwoSidedValueIntervalPanel.leftValueToolTip")); //$NON-NLS-1$
    panel.add(leftValueComponent);
    panel.add(new JLabel(LibResources.getInstance().getString("TwoSidedValueIntervalPanel.dots"))); //$NON-NLS-1$
    JComponent rightValueComponent = createRightValueComponent();
    rightValueComponent.setToolTipText(
        LibResources.getInstance().getString("TwoSidedValueIntervalPanel.rightValueToolTip")); //$NON-NLS-1$
    panel.add(rightValueComponent);
    rightBoundaryTypeChoice = IntervalBoundaryChoice.createRightBoundaryChoice();
    rightBoundaryTypeChoice.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        fireChangeEvent();
      }
    });
    panel.add(rightBoundaryTypeChoice.getComponent());
    this.content = panel;
  }

  protected abstract JComponent createLeftValueComponent();

  protected abstract JComponent createRightValueComponent();

  public JComponent getComponent() {
    return content;
  }

  protected RightIntervalBoundaryType getSelectedRightBoundaryType() {
    // The cast holds because the choice fields are private and filled only by the factories, each
    // with matching left or right boundary types.
    return (RightIntervalBoundaryType) rightBoundaryTypeChoice.getSelectedBoundaryType();
  }

  protected LeftIntervalBoundaryType getSelectedLeftBoundaryType() {
    return (LeftIntervalBoundaryType) leftBoundaryTypeChoice.getSelectedBoundaryType();
  }

  public abstract IValueInterval getSelectedInterval();

  public void setSelectedTwoValueInterval(TwoSidedValueInterval interval) {
    // Boundary types are set first, then values; each step can fire change events, so a listener
    // may read a mix of new and old parts before the last line runs.
    leftBoundaryTypeChoice.setSelectedBoundaryType(interval.getLeftIntervalBoundaryType());
    rightBoundaryTypeChoice.setSelectedBoundaryType(interval.getRightIntervalBoundaryType());
    setLeftValue(interval.getLeftValue());
    setRightValue(interval.getRightValue());
  }

  protected abstract void setLeftValue(Object value);

  protected abstract void setRightValue(Object value);

  public synchronized void addChangeListener(IChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(IChangeListener listener) {
    listeners.remove(listener);
  }

  protected synchronized void fireChangeEvent() {
    for (int i = 0; i < listeners.size(); i++) {
      ((IChangeListener) listeners.get(i)).stateChanged();
    }
  }

  /**
   * Initialized before the constructor body runs, like the other fields here, so it exists when
   * subclass components later relay action events.
   */
  private final List actionListeners = new ArrayList();

  public synchronized void addActionListener(ActionListener listener) {
    actionListeners.add(listener);
  }

  public synchronized void removeActionListener(ActionListener listener) {
    actionListeners.remove(listener);
  }

  protected synchronized void fireActionEvent() {
    // The event source is this panel object, not a Swing component, and the command is the fixed
    // TWO_VALUE_INTERVAL string; one event instance is shared by every listener in the round.
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, TWO_VALUE_INTERVAL);
    for (int i = 0; i < actionListeners.size(); i++) {
      ((ActionListener) actionListeners.get(i)).actionPerformed(event);
    }
  }
}
