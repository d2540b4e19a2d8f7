/*
 * Wizard page for grouping data sets, where the user picks the grouping and value attributes next
 * to a live chart preview. Its messages report an error until both attributes are set, and
 * finishing requires only that the page can move on. Changes to the root data set or its series
 * lists revalidate the page and refresh the preview while the page is active. It always sits
 * between the generic data source page and the chart options page.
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

public class GroupingDataSourceDataSeriesPage extends SimpleChartGenerationWizardPage {

  private static final BasicMessage ERROR_MESSAGE_NO_GROUPING_ATTRIBUTE_DEFINED = new BasicMessage(
      "Es wurde kein Attribut f\u00fcr die Gruppierung angegeben.", MessageType.ERROR); //$NON-NLS-1$
  private static final BasicMessage ERROR_MESSAGE_NO_VALUE_ATTRIBUTE_DEFINED = new BasicMessage(
      "Es wurde kein Attribut f\u00fcr den Datenwert angegeben.", MessageType.ERROR); //$NON-NLS-1$
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      getString("GroupingDataSourceDataSeriesPage.defaultMessage")); //$NON-NLS-1$
  private ChartPreviewPanel previewPanel;
  /**
   * Checked by updatePreview only after validation, so turning it off stops preview rebuilds but
   * not message updates.
   */
  private boolean previewEnabled = true;
  private GroupingDataSourceDataSeriesPanel datasourcePanel;

  public GroupingDataSourceDataSeriesPage(SimpleChartGenerationModel model) {
    super(model, getString("GroupingDataSourceDataSeriesPage.description"), //$NON-NLS-1$
        DEFAULT_MESSAGE);
  }

  /**
   * The grouping attribute is checked first. When both attributes are missing, only the grouping
   * error shows; once it is set, the value error appears next.
   */
  @Override
  protected IBasicMessage createCurrentMessage() {
    DataSet dataSet = getModel().getTemplate().getDataSetMap().getRootDataSet();
    if (dataSet.getAttributeValueDataSeriesList().getGroupingAttributeName() == null) {
      return ERROR_MESSAGE_NO_GROUPING_ATTRIBUTE_DEFINED;
    }
    if (dataSet.getAttributeValueDataSeriesList().getValueAttributeName() == null) {
      return ERROR_MESSAGE_NO_VALUE_ATTRIBUTE_DEFINED;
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
   * Listeners are added once, on the root data set and on both series lists, so any edit
   * revalidates the page.
   */
  protected JComponent createContent() {
    previewPanel = new ChartPreviewPanel(getModel().getChartPreviewModel());
    previewPanel.setBorder(new Insets(5, 15, 5, 15));

    datasourcePanel = new GroupingDataSourceDataSeriesPanel(getModel());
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
    checkInputValid();
    if (!previewEnabled) {
      return;
    }
    // The preview is skipped when another page is showing or when the page cannot finish.
    if (isActivePage() && canFinish()) {
      getModel().getChartPreviewModel().updatePreview();
    }
  }

  /**
   * Unlike the generic page, this does not also require the model to convert. pageActivated and
   * the preview model guard that case.
   */
  @Override
  public boolean canFinish() {
    return canFlipToNextPage();
  }

  /**
   * On activation the preview rebuilds only when the model can already convert, so arriving with
   * incomplete input leaves it unchanged.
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

  /**
   * Passes focus to the attribute panel so keyboard input starts there.
   */
  public void requestFocus() {
    datasourcePanel.requestFocus();
  }
}
