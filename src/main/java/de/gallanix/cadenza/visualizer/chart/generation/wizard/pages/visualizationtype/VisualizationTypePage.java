/*
 * Implements the first wizard page, where the user picks a 2D business chart or a map chart and,
 * for a map chart, the coordinate attributes. createContent builds both panels and wires them so
 * that any type or coordinate change immediately writes the page state into the model's template
 * through saveDataToModel. initializeFromData copies the template back into the panels. The
 * coordinate panel is enabled only while the map chart type is selected. createContent must run
 * before initializeFromData, saveDataToModel or requestFocus, because they use the panels it
 * creates.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.visualizationtype;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.SimpleChartGenerationWizardPage;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.gui.layout.CenterLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class VisualizationTypePage extends SimpleChartGenerationWizardPage {

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      getString("VisualizationTypePage.defaultMessage")); //$NON-NLS-1$

  private VisualizationTypePanel visualizationTypePanel;
  private CoordinateAttributesPanel coordinateAttributesPanel;

  /**
   * Only these two types are offered in the type panel. saveDataToModel throws for the none and
   * sliced types.
   */
  private static final DChartVisualizationType[] SUPPORTED_VISUALIZATION_TYPES = {
      DChartVisualizationType.BUSINESS_CHART_2D,
      DChartVisualizationType.MAP_CHART };

  public VisualizationTypePage(SimpleChartGenerationModel data) {

    super(
        data,
        getString("VisualizationTypePage.description"), //$NON-NLS-1$
        DEFAULT_MESSAGE);
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public IWizardPage getPreviousPage() {
    // Having no previous page makes this the wizard's first page.
    return null;
  }

  @Override
  public IWizardPage getNextPage() {
    return getPageManager().getChartGenerationTypePage();
  }

  @Override
  protected JComponent createContent() {

    this.visualizationTypePanel = new VisualizationTypePanel(SUPPORTED_VISUALIZATION_TYPES);
    // The map chart choice stays visible but is disabled when the model's context reports that GIS
    // is not available.
    visualizationTypePanel.setEnabled(
        DChartVisualizationType.MAP_CHART,
        getModel().getContext().isGisAvailable());

    // Coordinate choices come from the attributes of the root result in the model's table result
    // map.
    ITableAttributeDescription[] tableAttributeDescriptions = TableAttributeDescriptionUtilities
        .getTableAttributes(getModel().getTableResultMap().getRootResult());

    this.coordinateAttributesPanel = new CoordinateAttributesPanel(tableAttributeDescriptions);

    coordinateAttributesPanel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // A coordinate change saves the whole page, so the template's type and geo data are
        // rewritten together.
        saveDataToModel();
      }

    });

    JPanel p = new JPanel(new CenterLayout());
    p.add(coordinateAttributesPanel.getContent());

    JPanel mainPanel = new JPanel(new GridDialogLayout(2, false));
    mainPanel.add(visualizationTypePanel.getContent());
    mainPanel.add(p);

    visualizationTypePanel.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        // Enablement is updated before saving, so the coordinate panel matches the new type by the
        // time the template changes.
        updateCoordinatePanelEnabled();
        saveDataToModel();
      }
    });

    // Sets the coordinate panel's first enabled state from the type panel's initial selection.
    updateCoordinatePanelEnabled();
    return mainPanel;
  }

  private void updateCoordinatePanelEnabled() {
    // Calls equals on the selected type, so the type panel must always have a selection.
    coordinateAttributesPanel.setEnabled(visualizationTypePanel.getSelectedType().equals(
        DChartVisualizationType.MAP_CHART));
  }

  @Override
  public void initializeFromData() {
    ISimpleChartTemplate template = getModel().getTemplate();
    visualizationTypePanel.setSelectedType(template.getVisualizationType());
    // Without geo data in the template, the selectors keep their name-pattern preselection from
    // the coordinate panel's constructor.
    if (template.hasGeoData()) {
      GeoData geoData = template.getGeoData();
      coordinateAttributesPanel.setGeoData(geoData);
    }
    // Called explicitly so the coordinate panel's enablement matches the loaded type.
    updateCoordinatePanelEnabled();
  }

  @Override
  protected void saveDataToModel() {
    final ISimpleChartTemplate template = getModel().getTemplate();
    // Dispatches on the selected type. The 2D and 3D types only store the type, the map chart type
    // also stores the coordinate selection, and the none and sliced types throw
    // UnsupportedOperationException.
    visualizationTypePanel.getSelectedType().accept(new IDChartVisualizationTypeVisitor() {
      @Override
      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        throw new UnsupportedOperationException("type " + type + "is not supported");
      }

      @Override
      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        template.setVisualizationType(type);
      }

      @Override
      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        template.setVisualizationType(type);
      }

      @Override
      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        template.setVisualizationType(type);
        // Geo data is only written for a map chart. The other branches leave any earlier geo data
        // in the template untouched.
        template.setGeoData(coordinateAttributesPanel.getGeoData());
      }

      @Override
      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        throw new UnsupportedOperationException("type " + type + "is not supported");
      }

    });
  }

  public CoordinateAttributesPanel getCoordinateAtributesPanel() {
    return coordinateAttributesPanel;
  }

  @Override
  public void requestFocus() {
    // Initial focus goes to the type panel, not to the coordinate selectors.
    this.visualizationTypePanel.requestFocus();
  }

}
