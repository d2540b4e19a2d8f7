/*
 * Options tab for map charts: four check boxes, a background map panel and a button that opens a
 * GIS preview dialog. createContent builds the controls and turns every check box click and
 * background map change into a change event of this panel. initializeControlsFromData must run
 * after createContent, as it fills those controls, enables them by chart type and geo data, and
 * keeps the model for the preview dialog. saveDataToModel writes the boxes and the background map
 * back into the template's map chart options. The tab only applies when the template's
 * visualization type is a map chart.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.preview.PreviewDialog;
import de.gallanix.cadenza.visualizer.pro.backgroundmap.BackgroundMapPanel;
import de.gallanix.cadenza.visualizer.pro.gispreview.AbstractGisViewPreviewDialog;
import de.gallanix.cadenza.visualizer.pro.gispreview.GisViewPreviewDialogCreater;
import de.gallanix.cadenza.visualizer.pro.gispreview.IGisViewPreviewDialogFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class MapChartOptionsPanel extends AbstractChartOptionsTabPanel {
  private JCheckBox cbAreaProportional;
  private JCheckBox cbReferenceLine;
  private JCheckBox cbReferencePoint;
  private JCheckBox cbLocationAsTitles;

  private final ICadenzaModel cadenzaModel;

  private final IRawNavigatorTree geoRepositoryRawNavigatorTree;

  private BackgroundMapPanel backgroundMapPanel;

  /**
   * Set only by initializeControlsFromData; the preview dialog reads it when opened.
   */
  private SimpleChartGenerationModel model;
  private Action defineLocationsAction;
  private final String repositoryName;

  public MapChartOptionsPanel(IRawNavigatorTree geoRepositoryRawNavigatorTree, ICadenzaModel cadenzaModel, String repositoryName) {
    this.geoRepositoryRawNavigatorTree = geoRepositoryRawNavigatorTree;
    this.cadenzaModel = cadenzaModel;
    this.repositoryName = repositoryName;
  }

  @Override
  public JComponent createContent() {

    // The button built from this action opens the preview dialog; its enabled state is set in
    // initializeControlsFromData.
    defineLocationsAction = new SmartAction("&Vorschau...") {

      @Override
      protected void execute(Component parentComponent) {
        performDefineLocations(parentComponent);
      }

    };

    // One shared listener, so a click on any of the four boxes fires the same change event.
    ActionListener actionListener = new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        fireChangeEvent();
      }
    };

    cbAreaProportional =
        new JCheckBox(SimpleChartGenerationResources.getInstance().getString("MapChartOptionsPanel.areaProportionalPieCharts")); //$NON-NLS-1$
    cbAreaProportional.addActionListener(actionListener);
    cbReferenceLine =
        new JCheckBox(SimpleChartGenerationResources.getInstance().getString("MapChartOptionsPanel.referenceLine")); //$NON-NLS-1$
    cbReferenceLine.addActionListener(actionListener);
    cbReferencePoint =
        new JCheckBox(SimpleChartGenerationResources.getInstance().getString("MapChartOptionsPanel.referencePoint")); //$NON-NLS-1$
    cbReferencePoint.addActionListener(actionListener);
    cbLocationAsTitles =
        new JCheckBox(SimpleChartGenerationResources.getInstance().getString("MapChartOptionsPanel.locationAsTitles")); //$NON-NLS-1$
    cbLocationAsTitles.addActionListener(actionListener);

    cbAreaProportional.setAlignmentX(0.0f);
    cbReferenceLine.setAlignmentX(0.0f);
    cbReferencePoint.setAlignmentX(0.0f);

    backgroundMapPanel = new BackgroundMapPanel(geoRepositoryRawNavigatorTree, cadenzaModel, repositoryName);
    // Forwards background map edits as this panel's change events, so the page saves and refreshes
    // the preview.
    backgroundMapPanel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });
    JPanel p = new JPanel(new GridDialogLayout(1, false));
    p.add(cbAreaProportional);
    p.add(cbReferenceLine);
    p.add(cbReferencePoint);
    p.add(cbLocationAsTitles);
    p.add(new TitledPanel("Hintergrundkarte", backgroundMapPanel.getContent()));
    p.add(new JButton(defineLocationsAction));
    return p;
  }

  protected void performDefineLocations(final Component parentComponent) {
    // The dialog is built only when the factory is asked for it, using the model held at that
    // time.
    final IGisViewPreviewDialogFactory factory = new IGisViewPreviewDialogFactory() {
      @Override
      public AbstractGisViewPreviewDialog createPreviewDialog() {
        return new PreviewDialog(parentComponent, model);
      }
    };
    GisViewPreviewDialogCreater.performCreateAndShow(parentComponent, "Diagrammaufbereitung", factory);
  }

  @Override
  public String getTitle() {
    return SimpleChartGenerationResources.getInstance().getString("MapChartOptionsPanel.tabTitle"); //$NON-NLS-1$
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    this.model = model;
    ISimpleChartTemplate template = model.getTemplate();
    MapChartOptions mapChartOptions = template.getChartOptions().getMapChartOptions();

    cbAreaProportional.setSelected(mapChartOptions.isAreaProportionalPie());
    cbReferenceLine.setSelected(mapChartOptions.isGeoReferenceLineVisible());
    cbReferencePoint.setSelected(mapChartOptions.isGeoReferencePointVisible());
    cbLocationAsTitles.setSelected(mapChartOptions.isGeoLocationAsTitlesVisible());

    // Area proportional pies only apply to pie charts, so the box is disabled for any other chart
    // type of the root data set.
    DChartType chartType = model.getTemplate().getDataSetMap().getRootDataSet().getChartType();
    cbAreaProportional.setEnabled(chartType == DChartType.PIE_CHART);

    GeoData geoData = template.getGeoData();
    // Locations as titles needs geo data that names a description attribute; otherwise the box is
    // disabled.
    cbLocationAsTitles.setEnabled(geoData != null && geoData.getDescriptionAttributeName() != null);

    // Checks the model held by the passed model's context, not the one given to the constructor.
    defineLocationsAction.setEnabled(model.getContext().getCadenzaModel() != null);

    backgroundMapPanel.initializeFromData(mapChartOptions.getBackgroundMapOptions());
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    // Writes the four boxes even when disabled, so a disabled box still stores its shown state.
    MapChartOptions mapChartOptions = template.getChartOptions().getMapChartOptions();

    mapChartOptions.setAreaProportionalPie(cbAreaProportional.isSelected());
    mapChartOptions.setGeoReferenceLineVisible(cbReferenceLine.isSelected());
    mapChartOptions.setGeoReferencePointVisible(cbReferencePoint.isSelected());
    mapChartOptions.setGeoLocationAsTitlesVisible(cbLocationAsTitles.isSelected());

    backgroundMapPanel.saveDataToModel(mapChartOptions.getBackgroundMapOptions());
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    return model.getTemplate().getVisualizationType() == DChartVisualizationType.MAP_CHART;
  }

  @Override
  public void requestFocus() {
    cbAreaProportional.requestFocus();
  }
}
