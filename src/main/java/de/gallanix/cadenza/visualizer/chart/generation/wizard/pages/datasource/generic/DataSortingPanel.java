/*
 * Lets the user pick the attribute that sorts a data set, or a "no sorting" entry. It builds on
 * the shared label and combo row and writes each selection change straight back to the data set.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.util.SimpleChartGenerationWizardUtilities;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DataSortingPanel extends AttributeNameSelectionPanel {

  /**
   * Static sentinel shared by every instance. It fills the base class's first combo slot, meaning
   * "no sorting".
   */
  private static final ITableAttributeDescription NO_SORTING_ATTRIBUTE = SimpleChartGenerationWizardUtilities.createNullAttribute(SimpleChartGenerationResources.getInstance().getString(
      "DataSortingPanel.noSortingAttribute")); //$NON-NLS-1$

  public DataSortingPanel(final DataSet dataSet, ITableAttributeDescription[] attributes) {
    super(attributes, NO_SORTING_ATTRIBUTE);
    // The listener is added after this call, so loading the data set's current value does not
    // write it back.
    setSelectedAttributeName(dataSet.getSortingAttributeName());
    getCombo().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Stores null while the panel is disabled, because the base getter returns null then.
        dataSet.setSortingAttributeName(getSelectedAttributeName());
      }
    });
  }

  @Override
  protected String getLabelText() {
    return SimpleChartGenerationResources.getInstance().getString("DataSortingPanel.sortingAttribute"); //$NON-NLS-1$
  }
}
