/*
 * Provides two attribute selectors for grouped data series: a grouping attribute chosen from all
 * table attributes, and a value attribute chosen only from numeric ones. Both lists come from the
 * table result that belongs to the given data set. The constructor preselects the names currently
 * stored in the data set's AttributeValueDataSeriesList, then adds listeners that write each new
 * selection back into that list. As an IDialogComponent it reports two columns and fills
 * label/selector rows into a host panel, and getContent wraps it in its own GridDialogPanel.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.pro.util.TableAttributeSelectionComponent;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class GroupingDetailPanel implements IDialogComponent {

  private final JLabel groupingLabel = new JLabel("Gruppieren nach:");
  private final JLabel valueLabel = new JLabel("Datenwerte aus:");

  private final TableAttributeSelectionComponent groupingAttributeSelectionComponent;
  private final TableAttributeSelectionComponent valueAttributeSelectionComponent;

  public GroupingDetailPanel(final SimpleChartGenerationModel model, final DataSet dataSet) {

    // The lookup uses the data set's own key, so the attribute lists reflect that data set's table
    // result, which need not be the root result.
    final ITableResult result = model.getTableResultMap().getTableResult(dataSet.getTableResultKey());

    groupingAttributeSelectionComponent = new TableAttributeSelectionComponent(TableAttributeDescriptionUtilities.getTableAttributes(result));
    // Only numeric attributes are offered for the value selector, while the grouping selector
    // offers every table attribute.
    valueAttributeSelectionComponent = new TableAttributeSelectionComponent(TableAttributeDescriptionUtilities.getNumericAttributes(result));

    final AttributeValueDataSeriesList groupingDataSeriesList = dataSet.getAttributeValueDataSeriesList();
    // The initial selection is made before any listener is registered, so any event fired by
    // setSelectedAttribute cannot write the preselected values back into the list.
    groupingAttributeSelectionComponent.setSelectedAttribute(groupingDataSeriesList.getGroupingAttributeName());
    valueAttributeSelectionComponent.setSelectedAttribute(groupingDataSeriesList.getValueAttributeName());

    valueAttributeSelectionComponent.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        // The list is fetched from dataSet on each event rather than reusing the
        // groupingDataSeriesList captured above.
        dataSet.getAttributeValueDataSeriesList()
            .setValueAttributeName(valueAttributeSelectionComponent.getSelectedAttributeName());
      }
    });

    groupingAttributeSelectionComponent.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        // Unlike the value listener, this one passes both the name and the type of the selected
        // attribute to the list.
        final ITableAttributeDescription selectedAttribute = groupingAttributeSelectionComponent.getSelectedAttribute();
        dataSet.getAttributeValueDataSeriesList().setGroupingAttribute(selectedAttribute.getName(),
            selectedAttribute.getType());
      }
    });

  }

  /**
   * Builds a new array on every call, in the order grouping label, grouping selector, value label,
   * value selector.
   */
  public Component[] getDisableComponents() {
    return new Component[] { groupingLabel, groupingAttributeSelectionComponent.getContent(), valueLabel,
        valueAttributeSelectionComponent.getContent() };
  }

  /**
   * Two columns: the right-aligned label and its selector.
   */
  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(final JPanel panel, final int columnCount) {
    final GridDialogLayoutData data = new GridDialogLayoutData();
    // The selector spans every column after the label. For the own two-column layout the span is 2
    // - 1 = 1, and in a host with 4 columns it would be 3, so each row fills the width. The same
    // layout data object serves both selectors.
    data.setHorizontalSpan(columnCount - 1);
    panel.add(groupingLabel, GridDialogLayoutData.RIGHT);
    panel.add(groupingAttributeSelectionComponent.getContent(), data);

    panel.add(valueLabel, GridDialogLayoutData.RIGHT);
    panel.add(valueAttributeSelectionComponent.getContent(), data);

  }

  /**
   * Each call creates a new GridDialogPanel and adds this component to it. Because a Swing
   * component has only one parent, a second call moves the labels and selectors into the new
   * panel.
   */
  public Component getContent() {
    final GridDialogPanel panel = new GridDialogPanel();
    panel.add(this);
    return panel.getContent();
  }
}
