/*
 * Shows a map preview of the chart being configured and lets the user copy the chart positions
 * from that preview back into the template. createGisView builds the background map view from the
 * template's background map options. It then converts the model into a chart and places the chart
 * into the view's map model, using the template's predefined positioning. The chart is kept in a
 * field so that performSaveLocations can later read its locations, so that method depends on
 * createGisView having completed first. The close button is created in createButtonPanel and is
 * also returned as the default button, so getDefaultButton returns null if it is called before the
 * panel is built.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.preview;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.visualizer.chart.generation.converter.SimpleChartGenerationModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart.MapChartPositioningConverter;
import de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart.MapChartToMapModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartPositioning;
import de.gallanix.cadenza.visualizer.core.backgroundmap.converter.BackgroundMapConverter;
import de.gallanix.cadenza.visualizer.core.backgroundmap.converter.DefaultGeoFileUrlFactory;
import de.gallanix.cadenza.visualizer.pro.gispreview.AbstractGisViewPreviewDialog;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayToolConfiguration;

import gis.gisterm.GisTermUtilities;
import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.GisView;
import gis.gisterm.map.IGisView;

import java.awt.Component;

import javax.swing.JButton;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;
import net.gallanix.commons.swing.layout.util.LayoutDirection;

public class PreviewDialog extends AbstractGisViewPreviewDialog {

  private final SimpleChartGenerationModel model;
  /**
   * Assigned only in createGisView, and read by performSaveLocations to get the positions
   * currently shown in the preview.
   */
  private DChart chart;

  public PreviewDialog(Component parentComponent, SimpleChartGenerationModel model) {
    super(parentComponent);
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  @Override
  protected JButton getDefaultButton() {
    return closeButton;
  }

  private JButton closeButton;

  @Override
  protected Component createButtonPanel() {
    // Stores the preview's current chart locations in the template, then closes the dialog.
    final JButton saveLocationsButton = new JButton(new SmartAction("Größe und Position in die Vorlage übernehmen") {
      @Override
      protected void execute(Component parentComponent) {
        performSaveLocations();
      }
    });
    closeButton = new JButton(new SmartAction(BasicDialogResources.CLOSE_TEXT_SMART) {
      @Override
      protected void execute(Component parentComponent) {
        performClose();
      }
    });
    final ButtonPanelBuilder builder = new ButtonPanelBuilder(LayoutDirection.HORIZONTAL);
    builder.add(saveLocationsButton);
    builder.add(closeButton);
    return builder.createPanel();
  }

  /**
   * Merges the chart's current locations into the existing predefined positioning and writes the
   * result back to the map chart options before closing. It uses the chart field, which is still
   * null if createGisView has not run.
   */
  protected void performSaveLocations() {
    final MapChartOptions mapChartOptions = model.getTemplate().getChartOptions().getMapChartOptions();
    final MapChartPositioning positioning = MapChartPositioningConverter.updatePositioning(
        chart.getLocations(), mapChartOptions.getPredefinedPositioning());
    mapChartOptions.setPredefinedPositioning(positioning);
    performClose();
  }

  @Override
  protected DisplayToolbar createToolBar(IGisView gisView) {
    return GisTermUtilities.createMinimalDisplayToolBar(gisView);
  }

  @Override
  protected IGisView createGisView(Component parentComponent, IDisplayToolConfiguration toolConfiguration)
      throws ExecutionFailedException {
    final GisView gisView;
    try {
      // The geo file URL factory takes the repository name of the root result's object type and
      // the context's repository model. Any exception while creating the view is wrapped, so
      // callers only see ExecutionFailedException.
      gisView = new BackgroundMapConverter(new DefaultGeoFileUrlFactory(model.getTableResultMap()
          .getRootResult().getCadenzaObjectType().getRepositoryName(), model.getContext().getCadenzaModel().getRepositoryModel()))
              .createNewGisView(model.getTemplate().getChartOptions().getMapChartOptions().getBackgroundMapOptions());
    }
    catch (final Exception e) {
      throw new ExecutionFailedException("Fehler beim Laden der Hintergrundkarte", e);
    }
    try {
      // Precondition failures and execution failures of the conversion are both rewrapped with the
      // same message, so callers handle one exception type.
      chart = new SimpleChartGenerationModelConverter(model).convert();
    }
    catch (final PreconditionFailedException e) {
      throw new ExecutionFailedException("Fehler beim Erzeugen des Diagrammthemas", e);
    }
    catch (final ExecutionFailedException e) {
      throw new ExecutionFailedException("Fehler beim Erzeugen des Diagrammthemas", e);
    }
    // Draws the chart onto the background map's model at the template's predefined positions, with
    // null passed as the second argument.
    new MapChartToMapModelConverter().convert(chart, null, model.getTemplate().getChartOptions()
        .getMapChartOptions().getPredefinedPositioning(), gisView.getMapModel());
    // The tool configuration is applied after the chart has been added to the map model.
    gisView.setToolConfiguration(toolConfiguration);
    return gisView;
  }

}
