/*
 * Runs the non-grouping step of the chart wizard: the NonGroupingDataSourceDataSeriesPanel on the
 * left and a chart preview filling the rest. createContent registers one change listener on the
 * root data set and on both of its series lists. Every change re-checks input and refreshes the
 * preview, but only while the page is active and valid. Validation fails when no attribute-name
 * series exist. The page goes back to the generic datasource page and forward to the chart options
 * page.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.SimpleChartGenerationWizardPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.preview.ChartPreviewPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class NonGroupingDataSourceDataSeriesPage extends SimpleChartGenerationWizardPage {
  /**
   * Returned by createCurrentMessage as the error when the root data set has no attribute-name
   * series.
   */
  public static final BasicMessage ERROR_MESSAGE_NO_DATASERIES_DEFINED = new BasicMessage(getString("DatasourcePage.errorNoDataSource"), //$NON-NLS-1$
      MessageType.ERROR);
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(getString("NonGroupingDataSourceDataSeriesPage.defaultMessage")); //$NON-NLS-1$

  private ChartPreviewPanel previewPanel;
  /**
   * When false, updatePreview still validates but returns before refreshing the preview.
   */
  private boolean previewEnabled = true;
  private NonGroupingDataSourceDataSeriesPanel datasourcePanel;

  public NonGroupingDataSourceDataSeriesPage(final SimpleChartGenerationModel model) {
    super(model, getString("NonGroupingDataSourceDataSeriesPage.description"), DEFAULT_MESSAGE); //$NON-NLS-1$
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    final DataSet dataSet = getModel().getTemplate().getDataSetMap().getRootDataSet();
    // Only the attribute-name list is counted. A count of 0 yields the error, and any count of 1
    // or more yields the default message.
    if (dataSet.getAttributeNameDataSeriesList().getDataSeriesCount() == 0) {
      return ERROR_MESSAGE_NO_DATASERIES_DEFINED;
    }
    return getDefaultMessage();
  }

  @Override
  public IWizardPage getPreviousPage() {
    return getPageManager().getGenericDatasourcePage();
  }

  @Override
  public IWizardPage getNextPage() {
    return getPageManager().getChartOptionsPage();
  }

  /**
   * Assigns previewPanel and datasourcePanel, so requestFocus only works after this method has
   * run.
   */
  protected JComponent createContent() {
    previewPanel = new ChartPreviewPanel(getModel().getChartPreviewModel());
    previewPanel.setBorder(new Insets(5, 15, 5, 15));

    datasourcePanel = new NonGroupingDataSourceDataSeriesPanel(getModel());

    // One listener instance is shared by all three change sources registered below.
    final ChangeListener updateViewChangeListener = new ChangeListener() {
      @Override
      public void stateChanged(final ChangeEvent e) {
        updatePreview();
      }
    };
    final DataSet dataSet = getModel().getTemplate().getDataSetMap().getRootDataSet();

    dataSet.addChangeListener(updateViewChangeListener);
    dataSet.getAttributeNameDataSeriesList().addChangeListener(updateViewChangeListener);
    // The value-series list is also watched, even though validation here looks only at the name
    // list.
    dataSet.getAttributeValueDataSeriesList().addChangeListener(updateViewChangeListener);

    final JPanel panel = new JPanel(new BorderLayout(
        LayoutUtilities.getComponentGroupsSpacing(),
        LayoutUtilities.getComponentGroupsSpacing()));
    panel.add(datasourcePanel.getContent(), BorderLayout.WEST);
    panel.add(previewPanel.getContent(), BorderLayout.CENTER);
    return panel;
  }

  private void updatePreview() {
    // Validation runs first, so the message stays current even when the preview is disabled or the
    // page is inactive.
    checkInputValid();
    if (!previewEnabled) {
      return;
    }
    // Because canFinish delegates to canFlipToNextPage, the preview is rebuilt only for valid
    // input on the active page.
    if (isActivePage() && canFinish()) {
      getModel().getChartPreviewModel().updatePreview();
    }
  }

  @Override
  public boolean canFinish() {
    return canFlipToNextPage();
  }

  public void pageActivated() {
    // The preview is refreshed on activation only if the model reports it can convert.
    if (getModel().canConvert()) {
      updatePreview();
    }
  }

  @Override
  protected void saveDataToModel() {
  }

  /**
   * Throws a NullPointerException unless createContent has already created datasourcePanel.
   */
  public void requestFocus() {
    this.datasourcePanel.requestFocus();
  }
}
