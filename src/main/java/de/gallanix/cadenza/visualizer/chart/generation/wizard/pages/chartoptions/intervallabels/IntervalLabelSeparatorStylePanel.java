/*
 * Builds one labelled combo box per level so the user can pick a separator style for each level,
 * and keeps those combos and the shared IntervalLabelsModel in step in both directions. Picking an
 * item writes that style into the model for the combo's level, and every model change re-selects
 * each combo from the model through updateView. Rows are labelled one-based ("Ebene 1" for level
 * 0).
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelSeparatorStyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class IntervalLabelSeparatorStylePanel implements IComponentContainer {

  private final JComponent content;
  private final IntervalLabelsModel model;
  private final JComboBox[] comboBoxes;

  /**
   * maxLevel fixes the number of rows and combos; with zero the panel stays empty and updateView
   * does nothing.
   */
  public IntervalLabelSeparatorStylePanel(IntervalLabelsModel model, int maxLevel) {
    Ensure.ensureArgumentNotNull(model);

    this.model = model;
    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    comboBoxes = new JComboBox[maxLevel];
    for (int level = 0; level < maxLevel; level++) {
      // A final copy of the loop index, so each anonymous listener captures its own row's level.
      final int currentLevel = level;
      panel.add(new JLabel("Ebene " + (level + 1) + ":"));
      comboBoxes[level] = new JComboBox(IntervalLabelSeparatorStyle.getAll());
      comboBoxes[level].setRenderer(new ObjectUiListCellRenderer(new IntervalLabelSeparatorStyleUi()));
      comboBoxes[level].addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // JComboBox.setSelectedItem in updateView also fires an action event, which lands here;
          // setStyle's early return on an unchanged style is what stops this from looping.
          model.setStyle(currentLevel, (IntervalLabelSeparatorStyle)comboBoxes[currentLevel].getSelectedItem());
        }
      });
      panel.add(comboBoxes[level]);
    }
    content = panel;

    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updateView();
      }
    });
    // Initial sync, so the combos show the model's current styles before any change event arrives.
    updateView();
  }

  private void updateView() {
    for (int level = 0; level < comboBoxes.length; level++) {
      comboBoxes[level].setSelectedItem(model.getStyle(level));
    }
  }

  @Override
  public JComponent getContent() {
    return content;
  }
}
