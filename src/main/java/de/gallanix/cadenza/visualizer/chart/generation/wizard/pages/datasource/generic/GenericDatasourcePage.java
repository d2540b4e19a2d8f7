/*
 * Wizard page where the user names the root data set and sets its grouping, beside a live chart
 * preview. Any change to the root data set or its two series lists revalidates the page and, when
 * a chart can be built, refreshes the preview. The next page depends on whether the root data set
 * groups. Data is written to the model as it is edited, so leaving the page saves nothing extra.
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
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class GenericDatasourcePage extends SimpleChartGenerationWizardPage {

  /**
   * Built once per class load and shown while input is valid.
   */
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      getString("GenericDatasourcePage.defaultMessage")); //$NON-NLS-1$

  private ChartPreviewPanel previewPanel;
  private GenericDatasourcePanel datasourcePanel;

  public GenericDatasourcePage(SimpleChartGenerationModel model) {
    super(model, getString("GenericDatasourcePage.description"), //$NON-NLS-1$
        DEFAULT_MESSAGE);
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public IWizardPage getPreviousPage() {
    return getPageManager().getChartGenerationTypePage();
  }

  /**
   * Grouping data sets go to the page that takes the grouping and value attributes. Others go to
   * the non-grouping series page. The flag is read at call time, so it follows the latest choice.
   */
  @Override
  public IWizardPage getNextPage() {
    if (getModel().getTemplate().getDataSetMap().getRootDataSet().isGrouping()) {
      return getPageManager().getGroupingDataSourceDataSeriesPage();
    }
    else {
      return getPageManager().getNonGroupingDataSourceDataSeriesPage();
    }
  }

  /**
   * Listeners are added once, on the root data set and both of its series lists, so an edit in
   * either list also refreshes the preview.
   */
  protected JComponent createContent() {
    previewPanel = new ChartPreviewPanel(getModel().getChartPreviewModel());
    previewPanel.setBorder(new Insets(5, 15, 5, 15));
    datasourcePanel = new GenericDatasourcePanel(getModel());
    ChangeListener updateViewChangeListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        updatePreview();
      }
    };
    DataSet dataSet = getModel().getTemplate().getDataSetMap().getRootDataSet();
    dataSet.addChangeListener(updateViewChangeListener);
    dataSet.getAttributeNameDataSeriesList().addChangeListener(updateViewChangeListener);
    dataSet.getAttributeValueDataSeriesList().addChangeListener(updateViewChangeListener);
    JPanel panel = new JPanel(new BorderLayout(
        LayoutUtilities.getComponentGroupsSpacing(),
        LayoutUtilities.getComponentGroupsSpacing()));
    panel.add(datasourcePanel.getContent(), BorderLayout.WEST);
    panel.add(previewPanel.getContent(), BorderLayout.CENTER);
    return panel;
  }

  private void updatePreview() {
    // Validation runs before the guard, so the page message updates even when the preview does
    // not. The preview rebuilds only for the visible page, and only once a chart can be built.
    checkInputValid();
    if (isActivePage() && canFinish() && getModel().canConvert()) {
      getModel().getChartPreviewModel().updatePreview();
    }
  }

  /**
   * Finishing here needs a chart the model can build: with grouping, the grouping and value
   * attributes are chosen only on the next page.
   */
  @Override
  public boolean canFinish() {
    return canFlipToNextPage() && getModel().canConvert();
  }

  /**
   * Skips the refresh when no chart can be built yet, so the preview keeps its previous state.
   */
  public void pageActivated() {
    if (getModel().canConvert()) {
      updatePreview();
    }
  }

  @Override
  protected void saveDataToModel() {
    // nothing required, the data is already saved to the model
  }

  public void requestFocus() {
    datasourcePanel.requestFocus();
  }
}
