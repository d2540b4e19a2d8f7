/*
 * Builds the interval editor for a value interval condition, choosing a double, integer or string
 * panel from the model's value type. The panel notifies the view on each change so the move
 * buttons are re-enabled or disabled. Its action events are forwarded to the down button, so they
 * trigger the same move as clicking it. The chosen panel is kept in a field that backs reading and
 * writing the selected interval.
 */
package de.gallanix.cadenza.selection.pro.view.condition.valueinterval;

import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.view.DoubleValueIntervalPanel;
import de.gallanix.lib.interval.view.IntegerValueIntervalPanel;
import de.gallanix.lib.interval.view.StringValueIntervalPanel;
import de.gallanix.lib.interval.view.ValueIntervalPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class ValueIntervalConditionView extends AbstractValueIntervalConditionView {

  /**
   * Set only by createConditionPanel; until that runs it is null, and reading or setting the
   * selected interval throws a NullPointerException.
   */
  private ValueIntervalPanel valueIntervalPanel;

  public ValueIntervalConditionView(
      final ValueIntervalConditionModel model,
      final ConditionViewSetup setup) {
    super(model, setup);
  }

  @Override
  protected JComponent createConditionPanel() {
    final AttributeType type = getValueIntervalConditionModel().getValueType();
    // Cleared first so that an unsupported type does not leave a panel from an earlier call in
    // place.
    valueIntervalPanel = null;
    if (type.equals(AttributeType.DOUBLE)) {
      valueIntervalPanel = new DoubleValueIntervalPanel();
    }
    else if (type.equals(AttributeType.INT)) {
      valueIntervalPanel = new IntegerValueIntervalPanel();
    }
    else if (type.equals(AttributeType.STRING)) {
      valueIntervalPanel = new StringValueIntervalPanel();
    }
    else {
      // Any type other than DOUBLE, INT or STRING aborts building the view, so no listeners are
      // registered.
      throw new RuntimeException("Unsupported value type: " + type);
    }

    valueIntervalPanel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateButtonsEnabled();
      }
    });
    valueIntervalPanel.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        downButton.actionPerformed(e);
      }
    });
    JComponent component = valueIntervalPanel.getComponent();
    // Keeps the panel's own preferred width but fixes the preferred height at 200 pixels.
    component.setPreferredSize(new Dimension(component.getPreferredSize().width, 200));
    return component;
  }

  @Override
  protected IValueInterval getSelectedInterval() {
    return valueIntervalPanel.getSelectedInterval();
  }

  @Override
  protected void setSelectedInterval(IValueInterval object) {
    valueIntervalPanel.setSelectedInterval(object);
  }
}
