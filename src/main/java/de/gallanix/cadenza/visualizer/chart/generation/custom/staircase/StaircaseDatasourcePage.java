/*
 * Wizard page where the user picks the staircase attributes, with a live chart preview beside the
 * form. createCurrentMessage checks the staircase data set in a fixed order and reports the first
 * missing attribute as an error. createContent builds the form and the preview and registers
 * listeners, so each data change rechecks input and refreshes the preview. The page sits between
 * the chart type page and the options page, and it can finish whenever it could move on.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.SimpleChartGenerationWizardPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.preview.ChartPreviewPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class StaircaseDatasourcePage extends SimpleChartGenerationWizardPage {

  private static final BasicMessage DEFAULT_MESSAGE =
      new BasicMessage("Geben Sie die notwendigen Attribute für die Treppendarstellung an.");

  private StaircaseDatasourcePanel stairCaseDatasourcePanel;
  private ChartPreviewPanel chartPreviewPanel;

  public StaircaseDatasourcePage(SimpleChartGenerationModel model) {
    super(model, "Datenquellen", DEFAULT_MESSAGE);
  }

  /**
   * Nothing to copy on save, because the panel writes each selection into the data set as soon as
   * it changes.
   */
  @Override
  protected void saveDataToModel() {
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // Checks run in the order grouping, value, X value, X start, X end, and the first null wins.
    // With both grouping and value unset, only the grouping error shows; with all five set, the
    // default hint is returned.
    DataSet dataSet = getDataSet();
    if (dataSet.getAttributeValueDataSeriesList().getGroupingAttributeName() == null) {
      return new BasicMessage("Es muss ein Attribut für die Gruppierung ausgewählt sein. Bitte wählen Sie ein Attribut aus.", MessageType.ERROR);
    }
    if (dataSet.getAttributeValueDataSeriesList().getValueAttributeName() == null) {
      return new BasicMessage("Es muss ein Attribut für den Datenwert ausgewählt sein. Bitte wählen Sie ein Attribut aus.", MessageType.ERROR);
    }
    if (dataSet.getUrbildAttribute() == null) {
      return new BasicMessage("Es muss ein Attribut für den X-Wert ausgewählt sein. Bitte wählen Sie ein Attribut aus.", MessageType.ERROR);
    }

    if (dataSet.getIntervalStartAttributeName() == null) {
      return new BasicMessage("Es muss ein Attribut für den X-Startwert ausgewählt sein. Bitte wählen Sie ein Attribut aus.", MessageType.ERROR);
    }
    if (dataSet.getIntervalEndAttributeName() == null) {
      return new BasicMessage("Es muss ein Attribut für den X-Endwert ausgewählt sein. Bitte wählen Sie ein Attribut aus.", MessageType.ERROR);
    }
    return getDefaultMessage();
  }

  /**
   * Assumes applyChartType has already stored the data set under the key; every caller here
   * dereferences the result.
   */
  private DataSet getDataSet() {
    return getModel().getTemplate().getDataSetMap().getDataSet(StairCaseCoreChartGeneration.DATASET_KEY);
  }

  @Override
  public IWizardPage getPreviousPage() {
    return getPageManager().getChartGenerationTypePage();
  }

  @Override
  public IWizardPage getNextPage() {
    return getPageManager().getChartOptionsPage();
  }

  @Override
  protected JComponent createContent() {
    stairCaseDatasourcePanel = new StaircaseDatasourcePanel(getModel());
    chartPreviewPanel = new ChartPreviewPanel(getModel().getChartPreviewModel());
    JPanel contentWithPreview = new JPanel(new BorderLayout(LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities.getComponentGroupsSpacing()));
    contentWithPreview.add(stairCaseDatasourcePanel.getContent(), BorderLayout.WEST);
    contentWithPreview.add(chartPreviewPanel.getContent(), BorderLayout.CENTER);
    // Listeners go on both the data set and its series list, since the grouping and value
    // attribute names live on the list and the X attributes on the data set.
    getDataSet().addChangeListener(getCheckInputValidListener());
    getDataSet().getAttributeValueDataSeriesList().addChangeListener(getCheckInputValidListener());
    
    ChangeListener updatePreviewListener = new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updatePreview();
      }
    };
    getDataSet().addChangeListener(updatePreviewListener);
    getDataSet().getAttributeValueDataSeriesList().addChangeListener(updatePreviewListener);
    
    return contentWithPreview;
  }

  /**
   * The preview is refreshed only while this page is shown and its input is complete and
   * convertible, so half-filled input never reaches the preview.
   */
  private void updatePreview() {
    if (isActivePage() && canFinish() && getModel().canConvert()) {
      getModel().getChartPreviewModel().updatePreview();
    }
  }
  
  @Override
  public boolean canFinish() {
    return canFlipToNextPage();
  }
  
  @Override
  public void requestFocus() {
    // Requires createContent to have run, since the panel is created there.
    stairCaseDatasourcePanel.requestFocus();
  }
  
  @Override
  public void pageActivated() {
    // Refreshing on activation picks up changes made while the page was hidden, which
    // updatePreview skipped then.
    updatePreview();
  }
}
