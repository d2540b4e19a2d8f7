/*
 * Base for single-sided interval editors: it lays out an operator combo box beside a value
 * component built by the subclass, and keeps separate change and action listener lists. Operator
 * switches are forwarded here as change events, while subclasses fire change and action events
 * from their value component. Subclasses build the interval from
 * getSelectedSingleValueIntervalOperator plus their own value, and load a value through
 * setSelectedValue.
 */
package de.gallanix.lib.interval.view.singlesided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;
import de.gallanix.lib.resources.LibResources;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;

public abstract class SingleSidedValueIntervalPanel {

  private static final String SINGLE_VALUE_INTERVAL = "singleValueInterval"; //$NON-NLS-1$
  private final SingleSidedIntervalOperatorChoice singleValueOperatorChoice;
  private final JComponent content;
  private final List listeners = new ArrayList();

  public SingleSidedValueIntervalPanel() {
    super();
    this.singleValueOperatorChoice = new SingleSidedIntervalOperatorChoice();
    singleValueOperatorChoice.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        fireChangeEvent();
      }
    });
    final JComponent operatorComponent = singleValueOperatorChoice.getComponent();
    operatorComponent.setToolTipText(LibResources.getInstance().getString(
        "SingleSidedValueIntervalPanel.operatorToolTip"));
    // Called from this constructor before the subclass's field initializers run, so subclasses
    // keep what it builds in fields without initializers.
    final JComponent valueComponent = createValueComponent();
    valueComponent.setToolTipText(LibResources.getInstance().getString(
        "SingleSidedValueIntervalPanel.valueToolTip"));
    final JPanel panel = new JPanel();
    // With BorderLayout and 2-pixel gaps, the operator keeps its preferred width on the west side
    // and the value component takes all remaining space.
    panel.setLayout(new BorderLayout(2, 2));
    panel.add(operatorComponent, BorderLayout.WEST);
    panel.add(valueComponent, BorderLayout.CENTER);
    this.content = panel;
  }

  protected abstract JComponent createValueComponent();

  public JComponent getComponent() {
    return content;
  }

  protected SingleSidedValueIntervalOperator getSelectedSingleValueIntervalOperator() {
    return singleValueOperatorChoice.getSelectedSingleValueIntervalOperator();
  }

  public abstract IValueInterval getSelectedInterval();

  public void setSelectedSingleValueInterval(final SingleSidedValueInterval interval) {
    // The operator is set before the value, and each step may notify change listeners, so a
    // listener can see the new operator with the old value in between.
    singleValueOperatorChoice.setSelectedSingleIntervalOperator(interval.getOperator());
    setSelectedValue(interval.getValue());
  }

  protected abstract void setSelectedValue(final Object value);

  public synchronized void addChangeListener(final IChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(final IChangeListener listener) {
    listeners.remove(listener);
  }

  protected synchronized void fireChangeEvent() {
    for (int i = 0; i < listeners.size(); i++) {
      ((IChangeListener) listeners.get(i)).stateChanged();
    }
  }

  /**
   * Although declared after the constructor, it is initialized with the other field initializers
   * before the constructor body runs.
   */
  private final List actionListeners = new ArrayList();

  public synchronized void addActionListener(final ActionListener listener) {
    actionListeners.add(listener);
  }

  public synchronized void removeActionListener(final ActionListener listener) {
    actionListeners.remove(listener);
  }

  /**
   * Events carry this panel as their source; ValueIntervalPanel re-sends them with itself as
   * source.
   */
  protected synchronized void fireActionEvent() {
    final ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, SINGLE_VALUE_INTERVAL);
    for (int i = 0; i < actionListeners.size(); i++) {
      ((ActionListener) actionListeners.get(i)).actionPerformed(event);
    }
  }
}
