/*
 * Wraps a non-editable combo box of interval boundary types and turns each new selection into a
 * stateChanged call on its registered change listeners. The two static factories build the left
 * and right variants, each holding a closed and an open entry with its own tooltip.
 * getSelectedBoundaryType and setSelectedBoundaryType read and move the selection. Listeners
 * registered after construction hear every later selection change, including ones made in code
 * through setSelectedBoundaryType.
 */
package de.gallanix.lib.interval.view.twosided;

import de.gallanix.lib.interval.model.twosided.IntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.resources.LibResources;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class IntervalBoundaryChoice {

  /**
   * Built by the no-argument JComboBox constructor, so its model is a DefaultComboBoxModel, which
   * the cast in add relies on.
   */
  private final JComboBox combo;
  private final List listeners = new ArrayList();

  public IntervalBoundaryChoice() {
    combo = new JComboBox();
    combo.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        // A selection change also delivers a DESELECTED event for the previous item; reacting only
        // to SELECTED gives one notification per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
          fireChangeEvent();
        }
      }
    });
    combo.setEditable(false);
  }

  public void add(IntervalBoundaryType type) {
    ((DefaultComboBoxModel) combo.getModel()).addElement(type);
  }

  public static IntervalBoundaryChoice createLeftBoundaryChoice() {
    IntervalBoundaryChoice choice = new IntervalBoundaryChoice();
    // Insertion order is the list order; a DefaultComboBoxModel selects the first element added to
    // an empty list, so CLOSED is preselected when the factory returns.
    choice.add(LeftIntervalBoundaryType.CLOSED);
    choice.add(LeftIntervalBoundaryType.OPEN);
    choice.getComponent().setToolTipText(
        LibResources.getInstance().getString("IntervalBoundaryChoice.leftBoundaryToolTip")); //$NON-NLS-1$
    return choice;
  }

  public static IntervalBoundaryChoice createRightBoundaryChoice() {
    IntervalBoundaryChoice choice = new IntervalBoundaryChoice();
    choice.add(RightIntervalBoundaryType.CLOSED);
    choice.add(RightIntervalBoundaryType.OPEN);
    choice.getComponent().setToolTipText(
        LibResources.getInstance().getString("IntervalBoundaryChoice.rightBoundaryToolTip")); //$NON-NLS-1$
    return choice;
  }

  public IntervalBoundaryType getSelectedBoundaryType() {
    return (IntervalBoundaryType) combo.getSelectedItem();
  }

  public JComponent getComponent() {
    return combo;
  }

  public void setSelectedBoundaryType(IntervalBoundaryType type) {
    combo.setSelectedItem(type);
  }

  public synchronized void addChangeListener(IChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(IChangeListener listener) {
    listeners.remove(listener);
  }

  protected synchronized void fireChangeEvent() {
    // The size is re-read on each pass, so a listener added from inside a callback on the same
    // thread is also called in this round; all listeners run while this object's lock is held.
    for (int i = 0; i < listeners.size(); i++) {
      ((IChangeListener) listeners.get(i)).stateChanged();
    }
  }

}
