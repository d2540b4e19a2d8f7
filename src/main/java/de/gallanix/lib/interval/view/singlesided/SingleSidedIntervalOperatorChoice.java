/*
 * Wraps a non-editable combo box of single-sided operators and reports each new selection to its
 * own change listeners. The no-argument constructor offers every operator from getAll. The other
 * constructor takes a non-null array, whose order becomes the list order.
 */
package de.gallanix.lib.interval.view.singlesided;

import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public class SingleSidedIntervalOperatorChoice {

  private final JComboBox combo;
  private final List listeners = new ArrayList();

  public SingleSidedIntervalOperatorChoice() {
    this(SingleSidedValueIntervalOperator.getAll());
  }

  public SingleSidedIntervalOperatorChoice(final SingleSidedValueIntervalOperator[] operators) {
    super();
    Ensure.ensureNotNull(operators);
    combo = new JComboBox(operators);
    combo.setEditable(false);
    combo.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // A switch fires DESELECTED for the old item and SELECTED for the new one, so filtering on
        // SELECTED gives exactly one change event per switch.
        if (e.getStateChange() == ItemEvent.SELECTED) {
          fireChangeEvent();
        }
      }
    });
  }

  public SingleSidedValueIntervalOperator getSelectedSingleValueIntervalOperator() {
    return (SingleSidedValueIntervalOperator)combo.getSelectedItem();
  }

  public JComponent getComponent() {
    return combo;
  }

  /**
   * Because the combo box is not editable, an operator that is not in the list leaves the current
   * selection unchanged.
   */
  public void setSelectedSingleIntervalOperator(final SingleSidedValueIntervalOperator operator) {
    combo.setSelectedItem(operator);
  }

  public synchronized void addChangeListener(final IChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(final IChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Listeners run on the calling thread while this object's monitor is held.
   */
  protected synchronized void fireChangeEvent() {
    for (int i = 0; i < listeners.size(); i++) {
      ((IChangeListener)listeners.get(i)).stateChanged();
    }
  }
}
