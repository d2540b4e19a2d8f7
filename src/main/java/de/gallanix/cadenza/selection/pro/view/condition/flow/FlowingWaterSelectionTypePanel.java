/*
 * Shows the selection types of a FlowingWaterSelectionTypeModel as one row of mutually exclusive
 * toggle buttons, kept in step with the model in both directions. Pressing a button sets the
 * model's selection type. A model change notification selects the button whose type is the model's
 * current one. The buttons are created once, from the model's type list, when the panel is
 * constructed.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSelectionType;
import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSelectionTypeModel;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FlowingWaterSelectionTypePanel {

  private final FlowingWaterSelectionTypeModel model;

  private JComponent content;
  private FlowingWaterSelectionTypeToggleButton[] buttons;

  public FlowingWaterSelectionTypePanel(final FlowingWaterSelectionTypeModel model) {
    this.model = model;
    // The change listener is added before createContent runs, but setSelectedType reads the
    // buttons array that createContent fills.
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        setSelectedType(model.getSelectionType());
      }
    });
    this.content = createContent();
  }

  private JComponent createContent() {
    final JPanel p = new JPanel();
    // One row with zero columns lets GridLayout place every button side by side at equal width.
    p.setLayout(new GridLayout(1, 0, 0, 0));

    // The button group makes the toggles mutually exclusive, so selecting one in setSelectedType
    // deselects the one selected before.
    final ButtonGroup buttonGroup = new ButtonGroup();

    final FlowingWaterSelectionType[] types = model.getAllSelectionTypes();
    buttons = new FlowingWaterSelectionTypeToggleButton[types.length];
    for (int i = 0; i < types.length; i++) {
      // The initial selection compares each type with the model's current type by identity.
      buttons[i] = createFlowingWaterSelectionTypeButton(buttonGroup, types[i], types[i] == model.getSelectionType());
      p.add(buttons[i]);
    }
    return p;
  }

  private FlowingWaterSelectionTypeToggleButton createFlowingWaterSelectionTypeButton(
      ButtonGroup buttonGroup,
      FlowingWaterSelectionType type,
      boolean selected) {
    final FlowingWaterSelectionTypeToggleButton button = new FlowingWaterSelectionTypeToggleButton(type);
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        final FlowingWaterSelectionType selectedType = ((FlowingWaterSelectionTypeToggleButton)e.getSource()).getType();
        model.setSelectionType(selectedType);
      }
    });
    button.setSelected(selected);
    buttonGroup.add(button);
    return button;
  }

  private class FlowingWaterSelectionTypeToggleButton extends JToggleButton {

    private FlowingWaterSelectionType type;

    public FlowingWaterSelectionTypeToggleButton(FlowingWaterSelectionType type) {
      this.type = type;
      setIcon(type.getIcon());
      setMargin(new Insets(0, 0, 0, 0));
      setFocusPainted(false);
      setToolTipText(type.getToolTipText());
    }

    public FlowingWaterSelectionType getType() {
      return type;
    }
  }

  public JComponent getContent() {
    return content;
  }

  public FlowingWaterSelectionTypeModel getModel() {
    return model;
  }

  protected void setSelectedType(FlowingWaterSelectionType selectionType) {
    // Types are compared by identity and the first match wins. A type with no button leaves the
    // current selection unchanged.
    for (int i = 0; i < buttons.length; i++) {
      if (buttons[i].getType() == selectionType) {
        buttons[i].setSelected(true);
        break;
      }
    }
  }
}
