/*
 * Options tab that lists the data series of every relevant data set in the model. For each set it
 * shows a name panel and then a series panel. Grouping sets get a panel keyed by attribute values;
 * other sets get one keyed by attribute names, drawn from the root table result. The constructor
 * forwards change events from each data set and its name-series list as this panel's own change
 * event, so the surrounding page re-checks input. The sub-panels are given the model's DataSet
 * objects, so there is nothing to load or save at initialize or save time.
 */
package de.gallanix.cadenza.visualizer.chart.generation.dialog.dataseries;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.AttributeNameDataSeriesPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.AttributeValueDataSeriesPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.DataSetNamePanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.NonGroupingDataSourceDataSeriesPage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class DataSeriesOptionsPanel extends AbstractChartOptionsTabPanel {

  private final SimpleChartGenerationModel model;

  public DataSeriesOptionsPanel(SimpleChartGenerationModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;

    // Subscribes to both the data set and its name-series list; either kind of change becomes one
    // fireChangeEvent.
    final DataSetKey[] dataSetKeys = model.getRelevantDataSetKeys();
    for (int i = 0; i < dataSetKeys.length; i++) {
      final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(dataSetKeys[i]);
      dataSet.getAttributeNameDataSeriesList().addChangeListener(new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
          fireChangeEvent();
        }
      });
      dataSet.addChangeListener(new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
          fireChangeEvent();
        }
      });
    }
  }

  @Override
  public JComponent createContent() {
    // One column; each data set adds two rows, and only the series row is set to fill spare space.
    final JPanel panel = new JPanel(new GridDialogLayout(1, /* makeColumnsEqualWidth */false));
    final DataSetKey[] dataSetKeys = model.getRelevantDataSetKeys();
    for (int i = 0; i < dataSetKeys.length; i++) {
      final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(dataSetKeys[i]);
      final JComponent nameComponent = new DataSetNamePanel(dataSet).getContent();
      panel.add(nameComponent);
      final JComponent component = createDataSeriesPanel(dataSet);
      panel.add(component, GridDialogLayoutData.FILL_BOTH);
    }
    return panel;
  }

  /**
   * Grouping sets get series by value of the grouping attribute; other sets pick series from the
   * root result's table attributes.
   */
  private JComponent createDataSeriesPanel(DataSet dataSet) {
    if (dataSet.isGrouping()) {
      return new AttributeValueDataSeriesPanel(dataSet.getAttributeValueDataSeriesList(), dataSet)
          .getContent();
    }
    else {
      return new AttributeNameDataSeriesPanel(dataSet, dataSet.getAttributeNameDataSeriesList(),
          TableAttributeDescriptionUtilities.getTableAttributes(model.getTableResultMap()
              .getRootResult())).getContent();
    }
  }

  @Override
  public String getTitle() {
    return "Datenserien";
  }

  /**
   * Only non-grouping sets are checked: the first one with zero name-based series yields the
   * shared "no data series" message. Grouping sets never produce an error here, and null means all
   * sets are valid.
   */
  @Override
  public IBasicMessage getCurrentErrorMessage() {
    final DataSetKey[] dataSetKeys = model.getRelevantDataSetKeys();
    for (int i = 0; i < dataSetKeys.length; i++) {
      final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(dataSetKeys[i]);
      if (!dataSet.isGrouping() && dataSet.getAttributeNameDataSeriesList().getDataSeriesCount() == 0) {
        return NonGroupingDataSourceDataSeriesPage.ERROR_MESSAGE_NO_DATASERIES_DEFINED;
      }
    }
    return null;
  }

  /**
   * Intentionally empty, because the sub-panels work on the model's DataSet objects directly.
   */
  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    // do nothing
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    // do nothing
  }

  /**
   * Always offered, whatever the model.
   */
  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    return true;
  }

  @Override
  public void requestFocus() {
  // do nothing
  }

}
