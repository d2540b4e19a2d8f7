/*
 * Builds the staircase data source form: data set name, grouping details and a value series list
 * on top, and three pickers for X value, X start and X end below. Each of the three pickers offers
 * only the numeric attributes of the model's root table result. Each starts from the data set's
 * current value and writes each change straight back into the data set. The data set's change
 * listeners then drive validation and preview on the page.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.pro.util.TableAttributeSelectionComponent;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.AttributeValueDataSeriesPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.DataSetNamePanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.GroupingDetailPanel;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class StaircaseDatasourcePanel {

  private final JComponent content;

  public StaircaseDatasourcePanel(SimpleChartGenerationModel model) {
    // Expects the staircase data set to exist already; it is read once and captured by the
    // listeners below.
    final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(StairCaseCoreChartGeneration.DATASET_KEY);

    AttributeValueDataSeriesPanel dataSeriesPanel = new AttributeValueDataSeriesPanel(dataSet.getAttributeValueDataSeriesList(), dataSet);
    GroupingDetailPanel groupingDetailPanel = new GroupingDetailPanel(model, dataSet);
    // One numeric attribute list backs all three pickers, and nothing here stops the same
    // attribute from being chosen twice.
    ITableAttributeDescription[] numericAttributes = TableAttributeDescriptionUtilities.getNumericAttributes(model.getTableResultMap().getRootResult());

    final TableAttributeSelectionComponent urbildAttributeSelectionComponent = new TableAttributeSelectionComponent(numericAttributes);
    final TableAttributeSelectionComponent startAttributeSelectionComponent = new TableAttributeSelectionComponent(numericAttributes);
    final TableAttributeSelectionComponent endAttributeSelectionComponent = new TableAttributeSelectionComponent(numericAttributes);

    // The X value is stored as a NamedUrbildAttribute, so the cast relies on no other kind having
    // been set. When none is set, the picker starts with a null selection.
    NamedUrbildAttribute currentUrbildAttribute = (NamedUrbildAttribute)dataSet.getUrbildAttribute();
    urbildAttributeSelectionComponent.setSelectedAttribute(currentUrbildAttribute == null ? null : currentUrbildAttribute.getAttributeName());
    startAttributeSelectionComponent.setSelectedAttribute(dataSet.getIntervalStartAttributeName());
    endAttributeSelectionComponent.setSelectedAttribute(dataSet.getIntervalEndAttributeName());

    // Each listener copies the picker's selected name into the data set as it is reported.
    endAttributeSelectionComponent.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dataSet.setIntervalEndAttributeName(endAttributeSelectionComponent.getSelectedAttributeName());
      }
    });
    startAttributeSelectionComponent.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dataSet.setIntervalStartAttributeName(startAttributeSelectionComponent.getSelectedAttributeName());
      }
    });
    urbildAttributeSelectionComponent.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Picking an X value also sets it as the sorting attribute, which keeps sort order and X
        // value on the same attribute.
        dataSet.setUrbildAttribute(new NamedUrbildAttribute(urbildAttributeSelectionComponent.getSelectedAttributeName()));
        dataSet.setSortingAttributeName(urbildAttributeSelectionComponent.getSelectedAttributeName());
      }
    });

    // The bottom panel lays out one label-and-picker row per X attribute, in grid order.
    GridDialogPanel bottomPanel = new GridDialogPanel();
    bottomPanel.add(createDialogComponent("X-Wert:", urbildAttributeSelectionComponent.getContent()));
    bottomPanel.add(createDialogComponent("X-Startwert:", startAttributeSelectionComponent.getContent()));
    bottomPanel.add(createDialogComponent("X-Endwert:", endAttributeSelectionComponent.getContent()));

    JPanel centerPanel = new JPanel(new GridDialogLayout(1, false));
    centerPanel.add(new DataSetNamePanel(dataSet).getContent());
    centerPanel.add(groupingDetailPanel.getContent());
    centerPanel.add(new JLabel("Datenserien:"));
    // Only the series list gets FILL_BOTH, so it is the part that grows with the panel.
    centerPanel.add(dataSeriesPanel.getContent(), GridDialogLayoutData.FILL_BOTH);
    
    GridDialogLayout panelLayout = new GridDialogLayout(1, false);
    // Component-group spacing separates the upper form from the X pickers.
    panelLayout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    
    JPanel staircasePanel = new JPanel(panelLayout);
    staircasePanel.add(centerPanel);
    staircasePanel.add(bottomPanel.getContent());
    this.content = staircasePanel;
  }

  /**
   * Each row asks for two columns: a right-aligned label, then the picker spanning columnCount - 1
   * columns. That is one column in a two-column grid, and more if the grid is wider.
   */
  private static IDialogComponent createDialogComponent(final String label, final JComponent component) {
    return new IDialogComponent() {
      @Override
      public void fillInto(JPanel panel, int columnCount) {
        GridDialogLayoutData layoutData = new GridDialogLayoutData();
        layoutData.setHorizontalSpan(columnCount - 1);

        panel.add(new JLabel(label), GridDialogLayoutData.RIGHT);
        panel.add(component, layoutData);
      }

      @Override
      public int getColumnCount() {
        return 2;
      }
    };
  }

  public JComponent getContent() {
    return content;
  }

  public void requestFocus() {
    // Focus goes to the outer panel, not to any particular picker.
    content.requestFocus();
  }
}
