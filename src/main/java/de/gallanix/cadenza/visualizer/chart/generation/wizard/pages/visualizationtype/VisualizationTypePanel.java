/*
 * Builds a vertical group of mutually exclusive radio buttons, one per visualization type, and
 * reports user choices to ItemListeners. The buttons and visualizationTypes arrays are parallel,
 * so index i ties a button to its type in every lookup. Only a click on a button reaches the
 * listeners, through its action listener; a selection made in code by the constructor, setEnabled
 * or setSelectedType fires no event.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.visualizationtype;

import de.gallanix.cadenza.diag.dialog.visualization.DChartVisualizationTypeUi;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;

import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class VisualizationTypePanel implements ItemSelectable {

  private List listeners = new ArrayList();
  private JRadioButton[] buttons;
  private DChartVisualizationType[] visualizationTypes;
  private JPanel content;

  public VisualizationTypePanel(DChartVisualizationType[] types) {
    visualizationTypes = types;
    // Zero rows and one column give one button per row, e.g. four types make four stacked rows.
    content = new JPanel(new GridLayout(0, 1, 0, 0));
    int numTypes = types.length;
    buttons = new JRadioButton[numTypes];
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < numTypes; i++) {
      buttons[i] = createButton(types[i]);
      content.add(buttons[i]);
      group.add(buttons[i]);
    }
    // New buttons are enabled, so for a non-empty array this selects index 0.
    selectFirstButton();
  }

  /**
   * Applies to every button whose type equals the given one. If the disabled button was selected,
   * the selection moves to the first enabled button, e.g. with types A, B and C, B selected and B
   * disabled, A becomes selected, or C if A is disabled too.
   */
  public void setEnabled(DChartVisualizationType type, boolean enabled) {
    for (int i = 0; i < visualizationTypes.length; i++) {
      DChartVisualizationType visualizationType = visualizationTypes[i];
      if (visualizationType.equals(type)) {
        buttons[i].setEnabled(enabled);
        if (!enabled && buttons[i].isSelected()) {
          buttons[i].setSelected(false);
          selectFirstButton();
        }
      }
    }
  }

  /**
   * Leaves the selection as it is when no button is enabled.
   */
  private void selectFirstButton() {
    for (int i = 0; i < buttons.length; i++) {
      JRadioButton button = buttons[i];
      if (button.isEnabled()) {
        button.setSelected(true);
        return;
      }
    }
  }

  private JRadioButton createButton(DChartVisualizationType type) {
    DChartVisualizationTypeUi ui = DChartVisualizationTypeUi.getInstance();
    JRadioButton button = new JRadioButton(ui.getDisplayName(type));
    button.setSelectedIcon(ui.getIconSelected(type));
    button.setDisabledIcon(ui.getIconDisabled(type));
    button.setIcon(ui.getIcon(type));
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectionChanged();
      }
    });
    return button;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Returns null when no button is selected, e.g. for an empty type array.
   */
  public DChartVisualizationType getSelectedType() {
    for (int i = 0; i < buttons.length; i++) {
      JRadioButton button = buttons[i];
      if (button.isSelected()) {
        return visualizationTypes[i];
      }
    }
    return null;
  }

  /**
   * Reports the currently selected type as the item, with SELECTED as the state change.
   */
  private void selectionChanged() {
    fire(new ItemEvent(this, ItemEvent.SELECTED, getSelectedType(), ItemEvent.ITEM_STATE_CHANGED));
  }

  private synchronized void fire(ItemEvent e) {
    for (int i = 0; i < listeners.size(); i++) {
      ItemListener listener = (ItemListener) listeners.get(i);
      listener.itemStateChanged(e);
    }
  }

  public synchronized void addItemListener(ItemListener l) {
    listeners.add(l);
  }

  public synchronized void removeItemListener(ItemListener l) {
    listeners.remove(l);
  }

  public Object[] getSelectedObjects() {
    return new Object[] { getSelectedType() };
  }

  /**
   * The type must not be null, since equals is called on it; a type not in the array leaves the
   * selection unchanged.
   */
  public void setSelectedType(DChartVisualizationType type) {
    for (int i = 0; i < visualizationTypes.length; i++) {
      DChartVisualizationType visualizationType = visualizationTypes[i];
      if (type.equals(visualizationType)) {
        buttons[i].setSelected(true);
      }
    }
  }

  public void requestFocus() {
    content.requestFocus();
  }

}
