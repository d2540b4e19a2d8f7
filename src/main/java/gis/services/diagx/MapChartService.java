/*
 * Adds chart features to a map application: creating a chart from a layer's data through a wizard,
 * loading and saving chart description files, exporting chart images, and switching a chart
 * between a map view and a business-chart view. initService stores the application object and
 * registers two menu actions, which lead to createChartForCurrentLayer and loadChart. Charts built
 * by the wizard or read through DChartFactory are routed by their visualization type. A map chart
 * becomes a MapChartLayer wrapped in a LayerTheme on a map model; any other chart goes to the
 * business-chart viewer extension. Most instance methods read the gisTerm field, so initService
 * must run before them. Slow work runs either inside a ProgressMonitorDialog or on a background
 * thread that turns the busy indicator on and off around the I/O.
 */
package gis.services.diagx;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.extension.IBusinessChartViewerExtension;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.diag.persistence.DChartFactory;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DChartVisualization;
import de.gallanix.cadenza.diag.util.DChartUtilities;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.visualizer.chart.generation.converter.SimpleChartGenerationModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.custom.NullCoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.NullChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.preferences.ChartGenerationPreferencesManager;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.layer.feature.FeatureLayerResultFactory;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.UnsupportedFileFormatException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import gis.gisterm.GIStermResources;
import gis.gisterm.GisTerm;
import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.GisView;
import gis.gisterm.map.IGisView;
import gis.gisterm.xawt.GUITools;
import gis.services.BusyUtilities;
import gis.services.MessageUtilities;
import gis.services.ServiceUtilities;
import gis.services.guiconfigurator.GUIConfigurator;
import gis.services.printer.ImageOutputFormatDialog;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.CentralExceptionHandling;
import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.input.select.AbstractOneOutOfManyDialogConfiguration;
import net.gallanix.commons.swing.dialog.input.select.ISomeOutOfManyDialogResult;
import net.gallanix.commons.swing.dialog.input.select.SmartSomeOutOfManySelectionDialog;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;
import net.gallanix.commons.swing.ui.IObjectUi;

import org.dom4j.Element;

public class MapChartService implements IMapChartService {

  /**
   * Supplies label and icon for each entry of the map selection dialog in
   * showBusinessChartAsMapChart. The label is the view's name and every entry gets the same map
   * icon. The cast holds because that dialog's items come from gisTerm.getGisViews().
   */
  private static final class GisViewUi implements IObjectUi {
    @Override
    public String getLabel(Object object) {
      return ((IGisView) object).getName();
    }

    @Override
    public Icon getIcon(Object object) {
      return SimpleChartGenerationResources.getInstance().getImageIcon("map.gif");
    }
  }

  private static final Logger logger = Logging.getLogger(MapChartService.class);

  /**
   * Formats offered by the image export dialog. The format chosen there, not only GIF, sets both
   * the encoding and the extension of the chart file and the legend file.
   */
  private static final ImageFileFormat[] SUPPORTED_IMAGE_FILE_FORMATS = new ImageFileFormat[] {
      ImageFileFormat.GIF,
      ImageFileFormat.JPG,
      ImageFileFormat.PNG };

  /**
   * Set by initService and null before it; every method that reaches views, the platform or the
   * extension provider goes through this object.
   */
  private GisTerm gisTerm;

  public MapChartService() {
    ensureModuleExistence();
  }

  /**
   * Loading the chart class by name makes a missing chart module fail when the service is
   * constructed. The ClassNotFoundException message carries the class name, so the thrown text
   * reads as that name followed by the suffix.
   */
  private void ensureModuleExistence() {
    try {
      Class.forName("de.gallanix.cadenza.diag.DChart");
    }
    catch (ClassNotFoundException exception) {
      throw new IllegalStateException(exception.getMessage() + " not found in current installation.");
    }
  }

  @Override
  public String getServiceName() {
    return MapChartService.class.getSimpleName();
  }

  @Override
  public void initService(GisTerm gisTerm) {
    this.gisTerm = gisTerm;
    GUIConfigurator cfg = ServiceUtilities.getGuiConfigurator(true);
    // Both actions go to the same extension point and are added in this order, create first and
    // load second.
    cfg.addExtension("Diagram/Start", createCreateChartAction());
    cfg.addExtension("Diagram/Start", createLoadChartAction());
  }

  @Override
  public void destroyService() {
    //empty
  }

  /**
   * Every other load overload ends here. Files are wrapped in a BufferedReader, and URLs are read
   * through an InputStreamReader, so both decode with the platform default charset.
   */
  public static DChart loadChart(Reader oneReader) throws DisyIOException, IOException {
    return DChartFactory.load(oneReader);
  }

  public static DChart loadChart(String chartDescriptionFilename) throws IOException, DisyIOException {
    return loadChart(new BufferedReader(new FileReader(chartDescriptionFilename)));
  }

  public static DChart loadChart(File chartDescriptionFile) throws IOException, DisyIOException {
    return loadChart(new BufferedReader(new FileReader(chartDescriptionFile)));
  }

  public static DChart loadChart(URL chartDescriptionUrl) throws DisyIOException, IOException {
    return loadChart(new InputStreamReader(chartDescriptionUrl.openStream()));
  }

  /**
   * Writes the chart description into the given XML element instead of a character stream.
   */
  public static void saveChart(DChart oneChart, Element outputElement) throws DisyIOException {
    DChartFactory.save(outputElement, oneChart);
  }

  /**
   * The BufferedWriter is closed before the FileWriter, so buffered characters are flushed into
   * the file before the underlying writer is closed. Both closes sit in finally, so they also run
   * when saving throws.
   */
  public static void saveChart(String chartDescriptionFilename, DChart oneChart) throws DisyIOException, IOException {
    BufferedWriter bufferedWriter = null;
    FileWriter fileWriter = null;
    try {
      fileWriter = new FileWriter(chartDescriptionFilename);
      bufferedWriter = new BufferedWriter(fileWriter);
      saveChart(bufferedWriter, oneChart);
    }
    finally {
      IOUtilities.close(bufferedWriter);
      IOUtilities.close(fileWriter);
    }
  }

  public static void saveChart(Writer oneWriter, DChart oneChart) throws DisyIOException, IOException {
    DChartFactory.save(oneWriter, oneChart);
  }

  @Override
  public void createChart(Component parentComponent, FeatureLayer featureLayer, final IMapModel mapModel) {
    // A null table result means the layer selection holds no data. The error is shown and the
    // method returns before any wizard or preference access.
    ITableResult tableResult = FeatureLayerResultFactory.createTableResult(featureLayer);
    if (tableResult == null) {
      MessageUtilities.indicateErrorMessage(
          parentComponent,
          "GISterm Diagrammaufbereitung",
          "In der aktuellen Selektion sind keine Daten vorhanden.");
      return;
    }
    // The context says a GIS is available but provides no navigator tree and no model. Each
    // provider getter returns a new NullChartGenerationProvider or NullCoreChartGenerationProvider
    // instance.
    IChartGenerationContext context = new IChartGenerationContext() {

      @Override
      public boolean isGisAvailable() {
        return true;
      }

      @Override
      public IRawNavigatorTree getGeoRepositoryRawNavigatorTree() {
        return null;
      }

      @Override
      public ICadenzaModel getCadenzaModel() {
        return null;
      }

      @Override
      public IProChartGenerationProvider getProChartGenerationProvider() {
        return new NullChartGenerationProvider();
      }

      @Override
      public ICoreChartGenerationProvider getCoreChartGenerationProvider() {
        return new NullCoreChartGenerationProvider();
      }
    };
    // The cast requires the platform behind the model to implement IProPlatform; any other
    // platform fails here with ClassCastException.
    IProPlatform platform = (IProPlatform) gisTerm.getGisTermModel().getCadenzaModel().getPlatform();
    ChartGenerationPreferencesManager prefsManager = new ChartGenerationPreferencesManager(platform.getPreferences());
    ISimpleChartTemplate template = new SimpleChartTemplate();
    // Stored preferences prefill the template before the wizard; they are written back only after
    // the wizard finishes without cancel. Loading replaces the template's data sets, so it comes
    // before the model, which keeps the grouping series of the data sets it finds up to date.
    prefsManager.load(template);
    final SimpleChartGenerationModel model = new SimpleChartGenerationModel(tableResult, context, template);
    SimpleChartGenerationWizardConfiguration configuration = new SimpleChartGenerationWizardConfiguration(model);
    WizardDialog wizardDialog = new WizardDialog(parentComponent, configuration);
    wizardDialog.show();

    // A cancelled wizard leaves the map unchanged and builds no chart.
    if (wizardDialog.isCanceled()) {
      return;
    }

    prefsManager.store(template);
    // Conversion and adding run inside the progress dialog. Checked conversion failures are
    // wrapped in InvocationTargetException in the runnable, then unwrapped and rethrown as
    // RuntimeException below. Failures therefore reach the caller of createChart instead of being
    // shown as a message.
    ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(parentComponent, "Diagrammdarstellung");
    try {
      progressMonitorDialog.run(false, new IRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor progressMonitor) throws InvocationTargetException {
          progressMonitor.beginTask("Erzeuge Diagrammdarstellung", -1);
          DChart newChart;
          try {
            SimpleChartGenerationModelConverter converter = new SimpleChartGenerationModelConverter(model);
            newChart = converter.convert();
          }
          catch (PreconditionFailedException e) {
            throw new InvocationTargetException(e);
          }
          catch (ExecutionFailedException e) {
            throw new InvocationTargetException(e);
          }
          // The chart goes to the map model passed into createChart, not to the currently selected
          // view, and its preferred visualization type decides the target.
          addChartInPreferredVisualization(newChart, mapModel);
        }
      });
    }
    catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
    catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  @Override
  public ITheme addChart(DChart chart) {
    // Uses the map model of the currently selected view. This overload is also what loadChart and
    // loadChartFrom use.
    return addChart(chart, gisTerm.getSelectedGisView().getMapModel());
  }

  @Override
  public ITheme addChart(DChart chart, IMapModel mapModel) {
    // A business chart yields null because no theme is created, so callers must accept a null
    // theme.
    if (isMapChartVisualizable(chart)) {
      MapChartLayer layer = new MapChartLayer(chart.getMapChartVisualization());
      return addMapChartLayer(layer, mapModel);
    }
    else {
      addBusinessChart(chart);
      return null;
    }
  }

  /**
   * Worked cases: a chart whose current type is MAP_CHART goes to the map. A chart with type NONE
   * goes to the map only if it is geo-referenced. A chart with any other current type,
   * geo-referenced or not, goes to the business-chart viewer.
   */
  private boolean isMapChartVisualizable(DChart chart) {
    return chart.getCurrentVisualizationType() == DChartVisualizationType.MAP_CHART
        || (chart.getCurrentVisualizationType() == DChartVisualizationType.NONE && chart.isGeoReferenced());
  }

  private void addBusinessChart(DChart chart) {
    // The viewer is looked up from the model's extension provider on every call, and the cast
    // expects the registered object to implement IBusinessChartViewerExtension.
    IExtensionProvider extensionPointRegistry = gisTerm.getGisTermModel().getCadenzaModel().getExtensionProvider();
    IBusinessChartViewerExtension extension = (IBusinessChartViewerExtension) extensionPointRegistry
        .getRequiredExtension(IBusinessChartViewerExtension.class);
    extension.showBusinessChart("Diagramm", chart);
  }

  private ITheme addMapChartLayer(MapChartLayer layer, IMapModel mapModel) {
    // Layout runs only when the chart has no stored map chart size. A chart loaded with its size
    // kept is placed as stored, while a new one is laid out for this map model first.
    if (layer.getDChart().getLocations().getMapChartSize() == null) {
      MapChartLayouter.doLayout(layer, mapModel);
    }
    LayerTheme layerTheme = new LayerTheme(layer);
    mapModel.getThemeModel().addTheme(layerTheme);
    return layerTheme;
  }

  public void createChartForCurrentLayer(Component parentComponent) {
    GisView gisView = gisTerm.getSelectedGisView();
    ITheme[] selectedThemes = gisView.getMapModel().getSelectionModel().getSelectedThemes();
    // Exactly one selected theme is required; zero or several themes show the error and stop.
    if (selectedThemes.length != 1) {
      MessageUtilities.indicateStandardErrorMessage(
          parentComponent,
          "Bitte selektieren Sie zuerst rechts Punkt-, Linien- oder Flächenthema.");
      return;
    }

    GenericLayer layer = selectedThemes[0].getSingleActiveLayer();
    // A null layer also fails instanceof, so a theme without a single active feature layer ends
    // here without a message.
    if (!(layer instanceof FeatureLayer)) {
      return;
    }

    createChart(parentComponent, (FeatureLayer) layer, gisView.getMapModel());
  }

  public void loadChart(final Component parentComponent) {
    // The whole load, including the file dialog, runs on a new thread created in the central
    // exception thread group.
    final Runnable loadThread = new Runnable() {

      @Override
      public void run() {
        File chartFile = GUITools.getDmlInputFile(parentComponent);
        // A null file ends the load before the busy indicator is switched on.
        if (chartFile == null)
          return;

        String filename = chartFile.getAbsolutePath();
        BusyUtilities.setBusy(true);
        try {
          DChart newChart = loadChart(chartFile);
          // A null chart from the factory is ignored, so nothing is added and no message is shown.
          if (newChart != null)
            addChart(newChart);
        }
        catch (FileNotFoundException e) {
          String errorText = MessageFormat.format(
              "Datei {0} konnte nicht gefunden werden ({1})",
              filename,
              e.getMessage());
          MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
          return;
        }
        catch (DisyIOException e) {
          // A parse failure first checks whether the file is in the old chart format, so that case
          // gets its own message. Any other parse failure falls through to the generic read error.
          if (isOldChartFormat(filename)) {
            String errorText = MessageFormat.format(
                "Die Datei {0} ist in einem nicht mehr unterstützten Format",
                filename);
            MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
            return;
          }

          String errorText = MessageFormat.format("Lesefehler bei Datei {0} ({1})", filename, e.getMessage());
          MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
          return;
        }
        catch (Exception e) {
          String errorText = MessageFormat.format("Lesefehler bei Datei {0} ({1})", filename, e.getMessage());
          MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
          return;
        }
        finally {
          // Runs on every path, including the early returns in the catch blocks, so the busy
          // indicator is always reset.
          BusyUtilities.setBusy(false);
        }
      }
    };
    new Thread(CentralExceptionHandling.createThreadGroup(), loadThread).start();
  }

  public ITheme loadChartFrom(final Component parentComponent, final IMapModel mapModel, final URL chartUrl) {
    // Unlike loadChart, this runs on the caller's thread. It returns the new theme, or null for a
    // null chart, for a chart routed to the business viewer, or after any shown error.
    BusyUtilities.setBusy(true);
    try {
      DChart newChart = loadChart(chartUrl);
      if (newChart == null)
        return null;
      return addChart(newChart);
    }
    catch (FileNotFoundException e) {
      String errorText = MessageFormat.format(
          "Datei {0} konnte nicht gefunden werden ({1})",
          chartUrl.getFile(),
          e.getMessage());
      MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
      return null;
    }
    catch (IOException e) {
      String errorText = MessageFormat.format("Lesefehler bei Datei {0} ({1})", chartUrl.getFile(), e.getMessage());
      MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
      return null;
    }
    catch (DisyIOException e) {
      String errorText = MessageFormat.format("Lesefehler bei Datei {0} ({1})", chartUrl.getFile(), e.getMessage());
      MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
      return null;
    }
    catch (RuntimeException e) {
      String errorText = MessageFormat.format("Lesefehler bei Datei {0} ({1})", chartUrl.getFile(), e.getMessage());
      MessageUtilities.indicateStandardErrorMessage(parentComponent, errorText, e);
      return null;
    }
    finally {
      BusyUtilities.setBusy(false);
    }
  }

  /**
   * Any failure while probing the file counts as not old, so the caller falls back to the generic
   * read-error message.
   */
  private boolean isOldChartFormat(String filename) {
    try {
      return OldDiagIdentifier.isOldDiagDescription(filename);
    }
    catch (Exception e1) {
      return false;
    }
  }

  public void saveChart(Component parentComponent, final DChart chart) {
    // The target file is chosen on the calling thread, and only the write itself moves to a
    // background thread. A null file saves nothing.
    final File file = GUITools.getDMLOutputFile(parentComponent, "Diagramm");
    if (file == null)
      return;

    Runnable saveThread = new Runnable() {

      @Override
      public void run() {
        String filename = file.getAbsolutePath();
        BusyUtilities.setBusy(true);
        try {
          saveChart(filename, chart);
        }
        catch (IOException e) {
          String errorText = MessageFormat.format("Fehler beim Schreiben der Datei {0} ({1})", filename, e.getMessage());
          // Write errors are reported without a parent component, since the dialog is raised from
          // the background thread.
          MessageUtilities.indicateStandardErrorMessage(errorText, e);
          return;
        }
        catch (DisyIOException e) {
          String errorText = MessageFormat.format("Fehler beim Schreiben der Datei {0} ({1})", filename, e.getMessage());
          MessageUtilities.indicateStandardErrorMessage(errorText, e);
          return;
        }
        finally {
          BusyUtilities.setBusy(false);
        }
      }
    };
    new Thread(saveThread).start();
  }

  public void saveChartAsGIF(final Component parentComponent, final DChart chart) {
    Runnable saveThread = new Runnable() {

      @Override
      public void run() {
        // Both dialogs and the export run on the new thread. A null output format or a null
        // filename ends the export before the busy indicator is switched on.
        ImageOutputFormatDialog resDialog = ImageOutputFormatDialog.createFor(gisTerm, MapChartService.SUPPORTED_IMAGE_FILE_FORMATS);
        resDialog.show();
        ImageOutputFormatOptions outputFormat = resDialog.getOutputFormat();
        if (outputFormat == null) {
          return;
        }
        String filename = GUITools.getImageOutputFilename(parentComponent, "*", outputFormat
            .getFileFormat()
            .getFileExtension());
        if (filename == null) {
          return;
        }
        BusyUtilities.setBusy(true);
        try {
          saveChartAsGIF(filename, chart, outputFormat);
        }
        catch (IOException e) {
          // I/O failures show the keyed message M802 with the filename and the exception text.
          // Unsupported formats are only logged, so the user sees nothing in that case.
          MessageUtilities.indicateStandardKeyErrorMessage(
              parentComponent,
              "M802",
              new Object[] { filename, e.getMessage() });
          return;
        }
        catch (UnsupportedFileFormatException e) {
          logger.error(e);
          return;
        }
        finally {
          BusyUtilities.setBusy(false);
        }
      }
    };
    new Thread(saveThread).start();
  }

  /**
   * Writes the chart bitmap to filename and the legend to a sibling file. Example: out/map.png
   * gives out/map_leg.png, because everything from the last dot is replaced by _leg plus the
   * format's extension. The filename must contain a dot.
   */
  private static void saveChartAsGIF(String filename, DChart chart, ImageOutputFormatOptions outputFormat)
      throws IOException, UnsupportedFileFormatException {
    DBusinessChart businessChart = chart.getBusinessChart();
    final OutputStream fout = new FileOutputStream(filename);
    businessChart.saveAsBitmap(outputFormat, fout);

    // save also legend separately
    filename = filename.substring(0, filename.lastIndexOf("."));
    filename = filename + "_leg" + "." + outputFormat.getFileFormat().getFileExtension();
    // visible records whether the legend was shown before, so both its visibility and its opacity
    // can be put back after it is printed.
    boolean visible = true;
    boolean opaque = businessChart.getLegend().isOpaque();
    businessChart.getLegend().setOpaque(true);
    // A hidden legend is shown and the chart updated before printing, so the legend is laid out
    // when printComponent renders it. An already visible legend skips the update.
    if (!businessChart.getLegend().isVisible()) {
      businessChart.getLegend().setVisible(true);
      visible = false;

      businessChart.update();
    }
    ImageBuilder.printComponent(businessChart.getLegend(), outputFormat, new FileOutputStream(filename));
    businessChart.getLegend().setVisible(visible);
    businessChart.getLegend().setOpaque(opaque);
  }

  @Override
  public void showBusinessChartAsMapChart(Component parent, final DChart chart) {
    // With more than one view the user picks the target map, and cancelling ends the method. With
    // one view, view 0 is used. Either way the choice also becomes the application's selected
    // view.
    if (gisTerm.getGisViewCount() > 1) {
      ISomeOutOfManyDialogResult result = SmartSomeOutOfManySelectionDialog.showSelectOneOutOfManyDialog(
          parent,
          new AbstractOneOutOfManyDialogConfiguration() {

            @Override
            public Object[] getItems() {
              return gisTerm.getGisViews();
            }

            @Override
            public String getDefaultMessageText() {
              return "Bitte wählen Sie die Karte aus, zu der das Kartendiagramm hinzugefügt werden soll.";
            }

            @Override
            public IObjectUi getObjectUi() {
              return new GisViewUi();
            }

            @Override
            public String getNoItemSelectedErrorMessageText() {
              return "Es ist keine Karte ausgewählt. Bitte wählen Sie eine Karte aus.";
            }

            @Override
            public String getTitle() {
              return "Kartenauswahl";
            }
          });
      if (result.isCanceled()) {
        return;
      }
      gisTerm.setSelectedGisView((GisView) result.getSelectedItem());
    }
    else {
      gisTerm.setSelectedGisView(gisTerm.getGisView(0));
    }
    final GisView selectedGisView = gisTerm.getSelectedGisView();
    ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(parent, "Kartendiagramm erzeugen");
    try {
      progressDialog.run(false, new IRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor monitor) throws InterruptedException, InvocationTargetException {
          monitor.beginTask("Erzeuge Kartendiagramm", -1);
          try {
            // The work is done on a clone that shares the data sources, and the clone's
            // visualization is disposed before its map chart visualization is requested. The
            // original chart and its current view stay untouched.
            DChart reChart = DChartUtilities.getCloneUsingSameDataSources(chart);
            reChart.disposeVisualization();

            MapChartLayer layer = new MapChartLayer(reChart.getMapChartVisualization());
            // addMapChartLayer lays the clone out only if it has no stored map chart size.
            addMapChartLayer(layer, selectedGisView.getMapModel());
          }
          catch (Exception e) {
            throw new InvocationTargetException(e);
          }
        }
      });
    }
    catch (InterruptedException e1) {
      // Interruption is treated as impossible here; conversion errors, by contrast, are shown to
      // the user instead of being rethrown as in createChart.
      throw new UnreachableCodeReachedException(e1);
    }
    catch (InvocationTargetException e1) {
      String errorText = "Fehler beim Konvertieren des Diagramms";
      MessageUtilities.indicateStandardErrorMessage(parent, errorText, e1);
    }
  }

  @Override
  public void showMapChartAsBusinessChart(Component parent, final DChart chart) {
    // Mirrors showBusinessChartAsMapChart. A clone with its visualization disposed is opened in
    // the business-chart viewer, and the original map chart stays on its map.
    ProgressMonitorDialog dialog = new ProgressMonitorDialog(parent, "Geschäftsdiagramm erzeugen");
    try {
      dialog.run(false, new IRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor progressMonitor) throws InvocationTargetException {
          progressMonitor.beginTask("Erzeuge Geschäftsdiagramm", -1);
          try {
            DChart reChart = DChartUtilities.getCloneUsingSameDataSources(chart);
            reChart.disposeVisualization();
            addBusinessChart(reChart);
          }
          catch (Exception e) {
            throw new InvocationTargetException(e);
          }
        }
      });
    }
    catch (InterruptedException e1) {
      throw new UnreachableCodeReachedException(e1);
    }
    catch (InvocationTargetException e1) {
      MessageUtilities.indicateStandardErrorMessage(parent, "Fehler beim Konvertieren des Diagramms", e1);
    }
  }

  /*
   * Methoden für das Drucken von Diagrammen
   */
  public void printToGIF(DBusinessChart dBusinessChart) {
    // The chart's content component serves as the parent for the export dialogs. The cast requires
    // the business chart to be a DChartVisualization, from which the owning chart is taken.
    saveChartAsGIF(dBusinessChart.getContent(), ((DChartVisualization) dBusinessChart).getDChart());
  }

  private void addChartInPreferredVisualization(final DChart chart, final IMapModel mapModel) {
    // Dispatches on the preferred type, not the current one. Only the 2D business chart and map
    // chart types are handled; the other visitor methods throw UnsupportedOperationException with
    // the type in the message.
    DChartVisualizationType visualizationType = chart.getPreferredVisualizationType();
    visualizationType.accept(new IDChartVisualizationTypeVisitor() {

      private String createUnsupportedVisualizationMessage(DChartVisualizationType type) {
        return "Chart visualization '" + type + "' not supported.";
      }

      @Override
      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        throw new UnsupportedOperationException(createUnsupportedVisualizationMessage(type));
      }

      @Override
      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        addBusinessChart(chart);
      }

      @Override
      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        throw new UnsupportedOperationException(createUnsupportedVisualizationMessage(type));
      }

      @Override
      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        MapChartLayer layer = new MapChartLayer(chart.getMapChartVisualization());
        // Layout runs unconditionally for newly generated charts. addMapChartLayer repeats it only
        // if the map chart size is still null afterwards.
        MapChartLayouter.doLayout(layer, mapModel);
        addMapChartLayer(layer, mapModel);
      }

      @Override
      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        throw new UnsupportedOperationException(createUnsupportedVisualizationMessage(type));
      }
    });
  }

  /**
   * Menu action that starts the threaded file load with the action's component as dialog parent.
   */
  private SmartAction createLoadChartAction() {
    return new SmartAction("Diagramm laden...", GIStermResources.getInstance().getImageIcon("menu/open_diag.gif")) {

      @Override
      public void execute(Component parentComponent) {
        loadChart(parentComponent);
      }
    };
  }

  /**
   * Menu action that checks the single selected feature layer and then opens the chart wizard for
   * it.
   */
  private SmartAction createCreateChartAction() {
    return new SmartAction("Diagramm erzeugen...", GIStermResources.getInstance().getImageIcon("menu/chart.gif")) {

      @Override
      public void execute(Component parentComponent) {
        createChartForCurrentLayer(parentComponent);
      }
    };
  }
}
