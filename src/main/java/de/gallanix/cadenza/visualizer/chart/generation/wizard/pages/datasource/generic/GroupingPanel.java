/*
 * Lets the user choose whether the root data set's series are formed by grouping or from single
 * attributes. It uses two exclusive radio buttons, each followed by a clickable icon. The initial
 * choice is read from the data set's grouping flag, and each button's action listener sets that
 * flag. The result is wrapped in an InsettedHeaderPanel with a header label.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.lib.gui.layout.InsettedHeaderPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class GroupingPanel {

  /**
   * The icons are loaded once when the class loads and are shared by every instance.
   */
  private static final Icon GROUPING_ICON = SimpleChartGenerationResources.getInstance().getImageIcon("grouping_datasource.gif"); //$NON-NLS-1$
  private static final Icon NON_GROUPING_ICON = SimpleChartGenerationResources.getInstance().getImageIcon("nongrouping_datasource.gif"); //$NON-NLS-1$

  private final JComponent content;

  public GroupingPanel(final SimpleChartGenerationModel model) {

    final JRadioButton nonGroupingRadioButton = new JRadioButton("aus einzelnen Attributen");
    final JRadioButton groupingRadioButton = new JRadioButton("durch Gruppierung");

    // The ButtonGroup makes the two choices exclusive, so selecting one deselects the other.
    final ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(nonGroupingRadioButton);
    buttonGroup.add(groupingRadioButton);

    // One layout data object is reused for both icon labels, so each icon stretches across the
    // column.
    final GridDialogLayoutData iconData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    final JPanel panel = new JPanel(new GridDialogLayout(1, false));
    // In the single column each icon sits directly below its own radio button, with grouping
    // listed first.
    panel.add(groupingRadioButton);
    panel.add(createIconComponent(groupingRadioButton, GROUPING_ICON), iconData);
    panel.add(nonGroupingRadioButton);
    panel.add(createIconComponent(nonGroupingRadioButton, NON_GROUPING_ICON), iconData);

    final DataSet rootDataSet = model.getTemplate().getDataSetMap().getRootDataSet();

    // The selection is set before the listeners are added. Also, setSelected does not fire
    // ActionEvents, so this initial state is not written back.
    groupingRadioButton.setSelected(rootDataSet.isGrouping());
    nonGroupingRadioButton.setSelected(!rootDataSet.isGrouping());

    // Action listeners fire on user clicks and on doClick, so only an actual choice changes the
    // data set's grouping flag.
    groupingRadioButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        rootDataSet.setGrouping(true);
      }
    });

    nonGroupingRadioButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        rootDataSet.setGrouping(false);
      }
    });

    this.content = new InsettedHeaderPanel("Datenserien bilden:", panel);
  }

  /**
   * A click on the label calls doClick, which selects the button and fires its action listeners.
   * For example, clicking the grouping icon ends in setGrouping(true), just as clicking its button
   * would.
   */
  private JLabel createIconComponent(final JToggleButton button, final Icon icon) {
    final JLabel label = new JLabel(icon, SwingConstants.CENTER);
    label.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(final MouseEvent e) {
        button.doClick();
      }
    });
    return label;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Focus goes to the header panel that wraps the buttons.
   */
  public void requestFocus() {
    getContent().requestFocus();
  }
}
