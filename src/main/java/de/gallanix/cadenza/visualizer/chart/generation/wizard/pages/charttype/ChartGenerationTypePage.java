/*
 * Wizard page where the user picks a chart generation type for the current visualization type,
 * with a live chart preview beside the list. createContent builds the list and preview panels and
 * wires their listeners: a selection change writes the chosen type into the model's template, and
 * any template change refreshes the preview. pageActivated refills the list for the template's
 * visualization type and restores the stored selection. Because chartTypePanel is only assigned in
 * createContent, that method must run before pageActivated, createCurrentMessage or requestFocus.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.charttype;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.SimpleChartGenerationWizardPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.preview.ChartPreviewPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class ChartGenerationTypePage extends SimpleChartGenerationWizardPage {

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(getString("ChartTypePage.defaultMessage")); //$NON-NLS-1$

  private ChartPreviewPanel chartPreviewPanel;
  private ChartGenerationTypePanel chartTypePanel;

  public ChartGenerationTypePage(SimpleChartGenerationModel model) {
    super(model, getString("ChartTypePage.description"), DEFAULT_MESSAGE); //$NON-NLS-1$
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // A null selection, for example when the list is empty, is reported as an error message; any
    // selected type yields the page's default message.
    IChartGenerationType selectedChartType = chartTypePanel.getSelectedChartType();
    if (selectedChartType == null) {
      return new BasicMessage("Es ist kein Diagrammtyp ausgewählt. Bitte wählen Sie einen Diagrammtyp aus.", MessageType.ERROR); //$NON-NLS-1$
    }
    return getDefaultMessage();
  }

  @Override
  public IWizardPage getPreviousPage() {
    return getPageManager().getVisualizationTypePage();
  }

  @Override
  public IWizardPage getNextPage() {
    return getPageManager().getFirstCustomWizardPage();
  }

  protected JComponent createContent() {
    // Both panels are created here rather than in the constructor, so they exist only after the
    // wizard has built the page content.
    chartTypePanel = new ChartGenerationTypePanel(getModel().getContext().getProChartGenerationProvider());
    chartPreviewPanel = new ChartPreviewPanel(getModel().getChartPreviewModel());

    JPanel leftPanel = new JPanel(new BorderLayout());
    leftPanel.add(new JLabel(getString("ChartTypePage.chartType")), BorderLayout.NORTH); //$NON-NLS-1$
    leftPanel.add(chartTypePanel.getContent(), BorderLayout.CENTER);

    JPanel rightPanel = new JPanel(new BorderLayout(5, 5));
    rightPanel.add(chartPreviewPanel.getContent(), BorderLayout.CENTER);

    JPanel content = new JPanel(new BorderLayout(5, 2));
    content.add(leftPanel, BorderLayout.WEST);
    content.add(rightPanel, BorderLayout.CENTER);

    // Any template change, including the one made by setGenerationType in the selection listener
    // below, calls updatePreview. That call does nothing unless this page is active and the model
    // can convert.
    getModel().getTemplate().addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updatePreview();
      }
    });

    chartTypePanel.addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        IChartGenerationType selectedGenerationType = chartTypePanel.getSelectedChartType();
        // Deselection events carry no type, so the template keeps its previous generation type and
        // data set settings.
        if (selectedGenerationType == null) {
          return;
        }
        selectedGenerationType.accept(new IChartGenerationTypeVisitor() {

          @Override
          public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
            // A built-in type only changes the chart type of the root data set; other data sets in
            // the map are left as they are.
            DataSet dataSet = getModel().getTemplate().getDataSetMap().getRootDataSet();
            dataSet.setChartType(generationType.getChartType());
          }

          @Override
          public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
            IProChartGenerationProvider chartGenerationProvider = getModel().getContext().getProChartGenerationProvider();
            IProCustomChartGeneration chartGeneration = chartGenerationProvider.getChartGeneration(generationType);
            // A custom type applies itself to the whole model, so what it changes is decided by
            // that generation's applyChartType.
            chartGeneration.applyChartType(getModel());
          }
        });
        // The generation type is recorded after the data set or model has been adjusted for it;
        // pageActivated later reads it back to restore the selection.
        getModel().getTemplate().setGenerationType(selectedGenerationType);
      }
    });
    // The panel notifies listeners in the order they were added, so this validity check runs after
    // the listener above has already updated the template.
    chartTypePanel.addListSelectionListener(getCheckInputValidListener());
    return content;
  }

  public void pageActivated() {
    ISimpleChartTemplate template = getModel().getTemplate();
    // The list is rebuilt on every activation from the template's visualization type.
    // ChartGenerationTypeProvider throws IllegalArgumentException for the none, 3D and sliced
    // visualization types.
    chartTypePanel.setAvailableChartTypes(
        ChartGenerationTypeProvider.getAvailableChartTypes(
            template.getVisualizationType(),
            getModel().getContext().getProChartGenerationProvider()));
    // setSelectedValue also scrolls the entry into view. If it changes the selection, the
    // resulting event runs the listener above and writes the same type back to the template.
    chartTypePanel.setSelectedChartType(template.getGenerationType());
    // updatePreview skips work while the page is inactive, so the preview is refreshed explicitly
    // once the page is activated.
    updatePreview();
  }

  private void updatePreview() {
    if (isActivePage() && getModel().canConvert()) {
      getModel().getChartPreviewModel().updatePreview();
    }
  }

  @Override
  public boolean canFinish() {
    // Finishing from this page requires both a model that can be converted and a state that would
    // allow moving to the next page.
    return getModel().canConvert() && canFlipToNextPage();
  }

  @Override
  protected void saveDataToModel() {
    // already done in listener
  }

  public void requestFocus() {
    chartTypePanel.requestFocus();
  }
}
