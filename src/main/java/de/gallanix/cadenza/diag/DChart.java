/*
 * Keeps a chart's data series groups and style property objects apart from how they are drawn, and
 * hands them to one visualization object at a time. A rendering is chosen through the get or
 * create methods for a 2D business chart, sliced charts, map charts or a 3D business chart; each
 * throws unless the current type is NONE or already the requested kind, and disposeVisualization
 * resets it. Property objects report edits to propertyChange, which forwards them to the matching
 * mapping method of the current visualization. The batched flag, shared with every group, holds
 * back redraws until a visualization is created, and listener lists are copied before each event
 * is fired.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.core.data.image.IImageBuilder;
import de.gallanix.cadenza.core.data.image.IPrintable;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.dialog.BusinessChart3DPropertiesDialog;
import de.gallanix.cadenza.diag.dialog.DChartPropertiesDialog;
import de.gallanix.cadenza.diag.label.DataIndexLabelVisibilityModel;
import de.gallanix.cadenza.diag.legend.IChartLegendChangeListener;
import de.gallanix.cadenza.diag.legend.LegendUpdateManager;
import de.gallanix.cadenza.diag.mapping.AutoLabelMapping;
import de.gallanix.cadenza.diag.mapping.Business3dVisualization;
import de.gallanix.cadenza.diag.mapping.BusinessVisualization;
import de.gallanix.cadenza.diag.mapping.MapVisualization;
import de.gallanix.cadenza.diag.mapping.NoVisualization;
import de.gallanix.cadenza.diag.mapping.PropertyMapping;
import de.gallanix.cadenza.diag.mapping.SlicedVisualization;
import de.gallanix.cadenza.diag.mapping.Visualization;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart3d;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.DMapChartVisualization;
import de.gallanix.cadenza.diag.structure.DataStructureControl;
import de.gallanix.cadenza.diag.structure.IDataStructureChangedListener;
import de.gallanix.cadenza.diag.structure.groups.DataSeriesGroupCollection;
import de.gallanix.cadenza.diag.template.IChartTemplateModel;
import de.gallanix.cadenza.diag.util.ChartImageBuilder;
import de.gallanix.cadenza.diag.view2d.legend.IChartLegendBuildStrategy;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.image.ImageResolution;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;

public class DChart implements PropertyChangeListener, DRefreshVisualizationListener, IPrintable
{
  /**
   * Pixel size that getDefaultImageBuilder passes to ChartImageBuilder; createImageBuilder derives
   * its size from a physical dimension instead.
   */
  public static final Dimension DEFAULT_IMAGE_SIZE = new Dimension(500, 300);

  private IChartTemplateModel templateModel;
  private final boolean ALLOW_MULTIPLE_VISUALIZATIONS = false;
  /**
   * Built first because field initializers run in declaration order, and the next two fields are
   * built over this same collection, so they see every add or remove made here.
   */
  private final DataSeriesGroupCollection dataSeriesGroups = new DataSeriesGroupCollection();
  private final DataStructureControl structureControl = new DataStructureControl(dataSeriesGroups);
  private final DataIndexLabelVisibilityModel dataIndexLabelVisibilityModel = new DataIndexLabelVisibilityModel(dataSeriesGroups);
  /**
   * Told about each added or removed group, and asked to fire a legend structure event whenever
   * batching is switched off.
   */
  private final LegendUpdateManager legendUpdateManager = new LegendUpdateManager();

  /**
   * Only stored and returned by this class; setPreferredVisualizationType keeps it non-null.
   */
  private DChartVisualizationType preferredVisualizationType = DChartVisualizationType.BUSINESS_CHART_2D;

  /**
   * Set before the constructor body runs, so the property setters called from initProperties
   * already have an object to forward to. The get and create paths replace it only while
   * getCurrentVisualizationType reports NONE.
   */
  private Visualization currentVisualization = new NoVisualization();

  /**
   * Both dialogs are built lazily by the show methods. While userDialog is non-null, the property
   * setters and group updates are pushed to it.
   */
  private DChartPropertiesDialog userDialog;
  private BusinessChart3DPropertiesDialog userDialog3d;

  /**
   * Built last in the constructor, after the visualizations exist.
   */
  private AutoLabelMapping autoLabelMapping;
  /**
   * Unlike the other visualizations, this one is created per request in createBusinessChart3d,
   * bound to one group index.
   */
  private Business3dVisualization business3dVisualization;
  private BusinessVisualization businessVisualization;
  private SlicedVisualization slicedVisualization;
  private MapVisualization mapChartVisualization;

  private DChartProperties chartProps;
  private DHeaderProperties headerProps, footerProps;
  private DChartAreaProperties chartAreaProps;
  private DLegendProperties legendProps;
  private final DLocations locations = new DLocations();

  /**
   * Starts true, so updateVisualization does nothing and new groups arrive batched until a
   * visualization is created and setBatched(false) runs.
   */
  private boolean batched = true;
  /**
   * Every fire method iterates over a copy of its list, so a listener may add or remove listeners
   * during its callback without breaking the loop.
   */
  private List visualizationUpdateListeners = new ArrayList();
  private List refreshVisualizationListeners = new ArrayList();
  private List userInteractionListeners = new ArrayList();

  private boolean specialAnnotated;

  public DChart()
  {
    this(null, false);
  }

  public DChart(boolean specialAnnotated)
  {
    this(null, specialAnnotated);
  }

  public DChart(IChartLegendBuildStrategy legendBuildStrategy)
  {
    this(legendBuildStrategy, false);
  }

  /**
   * Properties come first so that initProperties registers this chart on them. Location listening
   * and the visualizations follow, and autoLabelMapping comes last. The legend build strategy may
   * be null when one of the other constructors is used.
   */
  private DChart(IChartLegendBuildStrategy legendBuildStrategy, boolean specialAnnotated)
  {
    this.specialAnnotated = specialAnnotated;
    initProperties();
    // Lets edits to a location's properties reach propertyChange, which maps them onto the map
    // chart with the same geo coordinate.
    locations.addPropertyChangeListener(this);
    initVisualizations(legendBuildStrategy);
    autoLabelMapping = new AutoLabelMapping(this);
  }

  /**
   * Legend properties are not created here; getLegendProperties creates them on first access, so
   * legendProps stays null until then.
   */
  private void initProperties()
  {
    setChartProperties(new DChartProperties());
    setChartAreaProperties(new DChartAreaProperties());
    setHeaderProperties(new DHeaderProperties());
    setFooterProperties(new DHeaderProperties());
  }

  private void initVisualizations(IChartLegendBuildStrategy legendBuildStrategy)
  {
    // The sliced and map visualizations register this chart for refresh callbacks, which
    // refreshVisualization re-broadcasts to this chart's own listeners. The business visualization
    // does not register here.
    slicedVisualization = new SlicedVisualization(this);
    slicedVisualization.addRefreshVisualizationListener(this);

    mapChartVisualization = new MapVisualization(this);
    mapChartVisualization.addRefreshVisualizationListener(this);

    businessVisualization = new BusinessVisualization(this, legendBuildStrategy);
  }

  /**
   * The group is parented and given the current batched flag before the visualization update runs,
   * and the legend manager learns of it last. This calls the visualization directly, so the
   * batched flag does not gate it.
   */
  public void addDataSeriesGroup(DDataSeriesGroup group)
  {
    dataSeriesGroups.addDataSeriesGroup(group);
    group.setParentChart(this);
    group.setBatched(batched);
    currentVisualization.updateVisualization();
    legendUpdateManager.addDataSeriesGroup(group);
  }

  /**
   * Detaches the group from its parent and axes before removing it. The COLUMNS x axis is always
   * detached, the ROWS x axis only if that direction was initialized. The visualization and legend
   * manager are updated after the collection changes.
   */
  public void removeDataSeriesGroup(DDataSeriesGroup group)
  {
    group.setParentChart(null);
    group.getYAxis().removeParentGroup(group);
    group.getXAxis(DOrthogonalDirection.COLUMNS).removeParentGroup(group);
    if (group.isOrthogonalDirectionInitialized(DOrthogonalDirection.ROWS))
    {
      group.getXAxis(DOrthogonalDirection.ROWS).removeParentGroup(group);
    }
    dataSeriesGroups.removeDataSeriesGroup(group);
    currentVisualization.updateVisualization();
    legendUpdateManager.removeDataSeriesGroup(group);
  }

  /**
   * The index must be valid for the group collection; the group is looked up first and then
   * removed by reference.
   */
  public void removeDataSeriesGroup(int groupIndex)
  {
    removeDataSeriesGroup(getDataSeriesGroup(groupIndex));
  }

  public int getNumberOfDataSeriesGroups()
  {
    return getDataSeriesGroupCount();
  }

  public DDataSeriesGroup getDataSeriesGroup(int index)
  {
    return dataSeriesGroups.getDataSeriesGroup(index);
  }

  public List getDataSeriesGroups()
  {
    return dataSeriesGroups.getAllGroups();
  }

  /**
   * Pushes the flag to every group. Only when clearing does it run the pending visualization
   * update and legend event. In both cases the visualized charts are told last.
   */
  public void setBatched(boolean b)
  {
    batched = b;
    for (Iterator it = this.getDataSeriesGroups().iterator(); it.hasNext();)
    {
      DDataSeriesGroup group = (DDataSeriesGroup) it.next();
      group.setBatched(b);
    }
    if (!batched)
    {
      updateVisualization();
      legendUpdateManager.fireLegendStructureChangedEvent();
    }
    getCurrentVisualization().setVisualizedChartsBatched(b);
  }

  /**
   * Calling this method indicates you wish to get the visualization of the DChart as a single
   * DBusinessChart.
   * 
   * @return The DBusinessChart instance visualizing this DChart object.
   */
  public DBusinessChart getBusinessChart()
  {
    // Three outcomes: it creates the 2D chart when nothing is visualized yet, returns the existing
    // chart when 2D is current, and otherwise throws. For example, calling it after getSlicedChart
    // throws.
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      return createBusinessChart();
    }
    else if (getCurrentVisualizationType() == DChartVisualizationType.BUSINESS_CHART_2D)
    {
      return businessVisualization.getBusinessChart();
    }
    else
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
  }

  /**
   * Throws when any visualization already exists, and throws EmptyVisualizationException when no
   * group has a series. setBatched(false) runs while the old visualization is still current, so
   * its update and batched calls reach that object before the switch to the business
   * visualization.
   */
  public DBusinessChart createBusinessChart()
  {
    if (getCurrentVisualizationType() != DChartVisualizationType.NONE)
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
    ensureDataExists();
    setBatched(false);
    currentVisualization = businessVisualization;
    businessVisualization.startVisualization();
    return businessVisualization.getBusinessChart();
  }

  /**
   * Passes as soon as one group has at least one series. With groups holding 0 and 3 series it
   * returns at index 1. With no groups, or only empty ones, it throws.
   */
  private void ensureDataExists() throws EmptyVisualizationException
  {
    for (int index = 0; index < this.getDataSeriesGroupCount(); index++)
    {
      DDataSeriesGroup group = this.getDataSeriesGroup(index);
      if (group.getDataSeriesCount() != 0)
      {
        return;
      }
    }
    throw new EmptyVisualizationException("All datasources empty");
  }

  /**
   * Each call wraps the visualization's chart array in a new Vector, so changes to the returned
   * Vector do not alter that array.
   */
  public Vector getSlicedChart()
  {
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      return createSlicedChart();
    }
    else if (getCurrentVisualizationType() == DChartVisualizationType.SLICED)
    {
      return new Vector(Arrays.asList(slicedVisualization.getVisualizedBusinessCharts()));
    }
    else
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
  }

  /**
   * Same switch pattern as createBusinessChart, minus the data check: unbatch, make the sliced
   * visualization current, start it, then collect its charts.
   */
  private Vector createSlicedChart()
  {
    if (getCurrentVisualizationType() != DChartVisualizationType.NONE)
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      setBatched(false);
    }

    currentVisualization = slicedVisualization;
    slicedVisualization.startVisualization();
    return new Vector(Arrays.asList(slicedVisualization.getVisualizedBusinessCharts()));
  }

  /**
   * The data check runs here, before the private create method is called.
   */
  public DMapChartVisualization getMapChartVisualization()
  {
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      ensureDataExists();
      return createMapChartVisualization();
    }
    else if (getCurrentVisualizationType() == DChartVisualizationType.MAP_CHART)
    {
      return mapChartVisualization.getChartVisualization();
    }
    else
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
  }

  /**
   * Does no type check of its own; it is only reached from getMapChartVisualization after the NONE
   * check.
   */
  private DMapChartVisualization createMapChartVisualization()
  {
    setBatched(false);
    currentVisualization = mapChartVisualization;
    mapChartVisualization.startVisualization();
    return mapChartVisualization.getChartVisualization();
  }

  /**
   * Sets header texts for each map chart of all geo-referenced data series groups of this DChart
   * object. These headers take the row or column indices as strings for names. If a data series
   * group has no geo reference, default headers are not set.
   */
  public void setDefaultMapChartHeaders()
  {
    // A ROW reference walks the rows and uses ROWS index values as header text, and a COLUMN
    // reference walks the columns using COLUMNS index values. Any other reference type, such as
    // GLOBAL, sets nothing. Series whose coordinate is null are skipped, so with 3 rows and a null
    // coordinate at row 1, only rows 0 and 2 get headers.
    for (int groupIndex = 0; groupIndex < this.getDataSeriesGroupCount(); groupIndex++)
    {
      DDataSeriesGroup group = this.getDataSeriesGroup(groupIndex);
      DDataManager dataManager = group.getDataManager();
      if (dataManager.hasGeoReference())
      {
        if (dataManager.getGeoReferenceType() == DGeoReference.ROW)
        {
          for (int seriesIndex = 0; seriesIndex < dataManager.getDataRowCount(); seriesIndex++)
          {
            DGeoCoordinate geo = dataManager.getGeoCoordinate(seriesIndex);
            if (geo != null)
            {
              this.setMapChartHeaderText(geo, dataManager
                  .getIndexValue(seriesIndex, DOrthogonalDirection.ROWS).toString());
            }
          }
        }
        else if (dataManager.getGeoReferenceType() == DGeoReference.COLUMN)
        {
          for (int seriesIndex = 0; seriesIndex < dataManager.getDataColumnCount(); seriesIndex++)
          {
            DGeoCoordinate geo = dataManager.getGeoCoordinate(seriesIndex);
            if (geo != null)
            {
              this.setMapChartHeaderText(geo, dataManager
                  .getIndexValue(seriesIndex, DOrthogonalDirection.COLUMNS).toString());
            }
          }
        }
      }
    }
  }

  private void setMapChartHeaderText(DGeoCoordinate geo, String headerText)
  {
    // Creates the location entry on first use, so the getLocation call below has an entry to
    // return.
    if (!this.getLocations().contains(geo))
    {
      this.getLocations().addLocation(geo);
    }
    this.getLocations().getLocation(geo).getProperties().getHeaderProperties().setText(headerText);
  }

  /**
   * @param geo
   *          the DGeoCoordinate whose mapped header text is returned
   * @return the header text for a location that has been set by
   *         {@link #setMapChartHeaderText(DGeoCoordinate, String)}, which also includes headers set
   *         by {@link #setDefaultMapChartHeaders()}
   */
  public String getMapChartHeaderText(DGeoCoordinate geo)
  {
    // Reads the same location, properties and header path that setMapChartHeaderText writes.
    return this.getLocations().getLocation(geo).getProperties().getHeaderProperties().getText();
  }

  public DMapChart getEnlargedMapChart(DGeoCoordinate geoCoordinate)
  {
    // Allowed only while the map visualization is current.
    if (getCurrentVisualizationType() != DChartVisualizationType.MAP_CHART)
    {
      throw new VisualizationException(
          "Error: getMapChart(DGeoCoordinate) was called without making a call to getMapCharts() first.");
    }
    return mapChartVisualization.getEnlargedMapChart(geoCoordinate);
  }

  /**
   * @return the visualization of the first data series group of this DChart object as
   *         DBusinessChart3d.
   */
  public DBusinessChart3d getBusinessChart3d()
  {
    return getBusinessChart3d(0);
  }

  /**
   * @param groupIndex
   *          the index of the data series group for which the 3d business chart will be created.
   * @return the visualization of this DChart object as 3d business chart
   */
  public DBusinessChart3d getBusinessChart3d(int groupIndex)
  {
    // The existing 3D chart is returned only when it was built for the same group index. After
    // getBusinessChart3d(0), a call to getBusinessChart3d(1) throws.
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      ensureDataExists();
      return createBusinessChart3d(groupIndex);
    }
    else if (getCurrentVisualizationType() == DChartVisualizationType.BUSINESS_CHART_3D
        && business3dVisualization.getDataSeriesGroupIndex() == groupIndex)
    {
      return business3dVisualization.getBusinessChart3d();
    }
    else
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
  }

  private DBusinessChart3d createBusinessChart3d(int groupIndex)
  {
    if (getCurrentVisualizationType() != DChartVisualizationType.NONE)
    {
      throw new VisualizationException("Only one visualization request per DChart allowed.");
    }
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      setBatched(false);
    }
    // A fresh visualization bound to groupIndex; that index is what getBusinessChart3d compares on
    // later calls.
    business3dVisualization = new Business3dVisualization(this, groupIndex);
    currentVisualization = business3dVisualization;
    business3dVisualization.startVisualization();
    return business3dVisualization.getBusinessChart3d();
  }

  public DChartVisualizationType getCurrentVisualizationType()
  {
    return currentVisualization.getType();
  }

  /**
   * Updates the sitraka visualization of this DChart object.
   */
  public void updateVisualization()
  {
    // While batched, nothing is redrawn and no event fires. Listeners are told only when the
    // visualization reports that it changed.
    if (batched)
      return;
    if (currentVisualization.updateVisualization())
    {
      fireVisualizationUpdateEvent();
    }
  }

  public void updateVisualization(DDataSeriesGroup group)
  {
    updateVisualization();
    // The dialog is refreshed after the visualization update, whether or not that update changed
    // anything.
    if (userDialog != null)
    {
      userDialog.updateDataSeriesGroup(group);
    }
  }

  /**
   * Dispose the old visualization and go back to no visualization, so a later get or create call
   * can succeed again. userDialog is dropped so the next general dialog is built fresh. The
   * batched flag keeps its current value.
   */
  public void disposeVisualization()
  {
    userDialog = null;
    currentVisualization.dispose();
    currentVisualization = new NoVisualization();
  }

  public DChartProperties getChartProperties()
  {
    // initProperties already sets this, so this null check is a fallback. The same pattern applies
    // to the area, header and footer getters.
    if (chartProps == null)
    {
      setChartProperties(new DChartProperties());
    }
    return chartProps;
  }

  public DChartAreaProperties getChartAreaProperties()
  {
    if (chartAreaProps == null)
    {
      setChartAreaProperties(new DChartAreaProperties());
    }
    return chartAreaProps;
  }

  public DHeaderProperties getHeaderProperties()
  {
    if (headerProps == null)
    {
      setHeaderProperties(new DHeaderProperties());
    }
    return headerProps;
  }

  public DHeaderProperties getFooterProperties()
  {
    if (footerProps == null)
    {
      setFooterProperties(new DHeaderProperties());
    }
    return footerProps;
  }

  public DLegendProperties getLegendProperties()
  {
    // The only property object not created in the constructor, so the first call creates it and
    // registers this chart as its listener.
    if (legendProps == null)
    {
      setLegendProperties(new DLegendProperties());
    }
    return legendProps;
  }

  public DMapChart getLegendChart()
  {
    // Delegates to the map visualization whatever the current type is.
    return this.mapChartVisualization.getLegendChart();
  }

  public DLocations getLocations()
  {
    return this.locations;
  }

  public void setChartProperties(DChartProperties properties)
  {
    // Unregistering from the old object keeps edits to a replaced object out of propertyChange.
    // The new object must be non-null, since it is registered right away, and is then mapped into
    // the current visualization and sent to the dialog if one exists.
    if (chartProps != null)
    {
      chartProps.removePropertyChangeListener(this);
    }
    chartProps = properties;
    chartProps.addPropertyChangeListener(this);

    currentVisualization.mapChartProperties();

    if (userDialog != null)
    {
      userDialog.updateChartProperties(properties);
    }
  }

  public void setChartAreaProperties(DChartAreaProperties properties)
  {
    if (chartAreaProps != null)
    {
      chartAreaProps.removePropertyChangeListener(this);
    }
    chartAreaProps = properties;
    chartAreaProps.addPropertyChangeListener(this);

    // The chart area dialog refresh takes no argument and reads the properties from this chart.
    currentVisualization.mapChartAreaProperties();

    if (userDialog != null)
    {
      userDialog.updateChartAreaProperties();
    }
  }

  public void setHeaderProperties(DHeaderProperties properties)
  {
    if (headerProps != null)
    {
      headerProps.removePropertyChangeListener(this);
    }
    headerProps = properties;
    headerProps.addPropertyChangeListener(this);

    // Header and footer share the DHeaderProperties type, but propertyChange tells them apart by
    // object identity.
    currentVisualization.mapHeaderProperties();

    if (userDialog != null)
    {
      userDialog.updateHeaderProperties(properties);
    }
  }

  public void setFooterProperties(DHeaderProperties properties)
  {
    if (footerProps != null)
    {
      footerProps.removePropertyChangeListener(this);
    }
    footerProps = properties;
    footerProps.addPropertyChangeListener(this);

    currentVisualization.mapFooterProperties();

    if (userDialog != null)
    {
      userDialog.updateFooterProperties(properties);
    }
  }

  public void setLegendProperties(DLegendProperties properties)
  {
    if (legendProps != null)
    {
      legendProps.removePropertyChangeListener(this);
    }
    legendProps = properties;
    legendProps.addPropertyChangeListener(this);
    currentVisualization.mapLegendProperties();

    if (userDialog != null)
    {
      userDialog.updateLegendProperties(properties);
    }
  }

  /**
   * Dispatches on the identity of the event source. Location edits apply only when a map chart
   * with the same coordinate exists. Events from any other source are ignored.
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    Object source = e.getSource();
    if (source instanceof DLocation)
    {
      DLocation location = (DLocation) source;
      DMapChart mapChart = getMapChart(location);
      if (mapChart != null)
      {
        PropertyMapping.mapMapChartProperties(mapChart, location.getProperties());
      }
    }
    else if (source == chartProps)
    {
      currentVisualization.mapChartProperties();
    }
    else if (source == chartAreaProps)
    {
      currentVisualization.mapChartAreaProperties();
    }
    else if (source == headerProps)
    {
      currentVisualization.mapHeaderProperties();
    }
    else if (source == footerProps)
    {
      currentVisualization.mapFooterProperties();
    }
    else if (source == legendProps)
    {
      currentVisualization.mapLegendProperties();
    }
  }

  /**
   * Linear search comparing each map chart's geo coordinate with equals. Returns null when the map
   * visualization is not current or when no chart matches.
   */
  private DMapChart getMapChart(DLocation location)
  {
    if (getCurrentVisualizationType() != DChartVisualizationType.MAP_CHART)
    {
      return null;
    }
    DMapChart[] mapCharts = mapChartVisualization.getMapCharts();
    for (int i = 0; i < mapCharts.length; i++)
    {
      DMapChart mapChart = mapCharts[i];
      if (location.getGeoCoordinate().equals(mapChart.getGeoCoordinate()))
      {
        return mapChart;
      }
    }
    return null;
  }

  public void addRefreshVisualizationListener(DRefreshVisualizationListener listener)
  {
    refreshVisualizationListeners.add(listener);
  }

  public void addVisualizationUpdateListener(DVisualizationUpdateListener listener)
  {
    visualizationUpdateListeners.add(listener);
  }

  public void addUserInteractionListener(DUserInteractionListener listener)
  {
    userInteractionListeners.add(listener);
  }

  public void removeRefreshVisualizationListener(DRefreshVisualizationListener listener)
  {
    refreshVisualizationListeners.remove(listener);
  }

  public void removeUserInteractionListener(DUserInteractionListener listener)
  {
    userInteractionListeners.remove(listener);
  }

  public void removeVisualizationUpdateListener(DVisualizationUpdateListener listener)
  {
    visualizationUpdateListeners.remove(listener);
  }

  /**
   * An exception thrown by one listener leaves the loop, so later listeners in the copy are not
   * called.
   */
  private void fireRefreshVisualizationEvent()
  {
    List listeners = new ArrayList(refreshVisualizationListeners);

    for (Iterator it = listeners.iterator(); it.hasNext();)
    {
      DRefreshVisualizationListener l = (DRefreshVisualizationListener) it.next();
      l.refreshVisualization();
    }
  }

  public void fireUserInteractionEventSelectionStarted()
  {
    // A single event object is shared by all listeners of this call.
    DUserInteractionEvent event = new DUserInteractionEvent(this);
    List listeners = new ArrayList(userInteractionListeners);

    for (Iterator it = listeners.iterator(); it.hasNext();)
    {
      DUserInteractionListener listener = (DUserInteractionListener) it.next();
      listener.selectionStarted(event);
    }
  }

  public void fireUserInteractionEventSelectionFinished()
  {
    DUserInteractionEvent event = new DUserInteractionEvent(this);
    List listeners = new ArrayList(userInteractionListeners);

    for (Iterator it = listeners.iterator(); it.hasNext();)
    {
      DUserInteractionListener listener = (DUserInteractionListener) it.next();
      listener.selectionFinished(event);
    }
  }

  private void fireVisualizationUpdateEvent()
  {
    DVisualizationUpdatedEvent event = new DVisualizationUpdatedEvent(this);
    List listeners = new ArrayList(visualizationUpdateListeners);

    for (Iterator it = listeners.iterator(); it.hasNext();)
    {
      DVisualizationUpdateListener l = (DVisualizationUpdateListener) it.next();
      l.visualizationUpdated(event);
    }
  }

  /**
   * Tells all visualization update listeners whether to supress updates of the visualization.
   * 
   * @param supress
   *          if true, the views must not fire updates as long as false is sent with this method.
   */
  public void fireSupressVisualizationUpdateEvent(boolean supress)
  {
    // Uses the same listener list as visualization update events.
    List listeners = new ArrayList(visualizationUpdateListeners);

    for (Iterator it = listeners.iterator(); it.hasNext();)
    {
      DVisualizationUpdateListener l = (DVisualizationUpdateListener) it.next();
      l.supressUpdates(supress);
    }
  }

  /**
   * @return all x axis instances of all DDataSeriesGroup instances contained by this DChart object.
   */
  public List getXAxes()
  {
    // Deduplicates with contains, keeping first-seen order. Two groups sharing COLUMNS axis X1,
    // one of them with an initialized ROWS axis X2, yield [X1, X2].
    List xAxes = new ArrayList();
    for (int index = 0; index < this.getDataSeriesGroupCount(); index++)
    {
      DDataSeriesGroup group = this.getDataSeriesGroup(index);
      DXAxis xAxis = this.getDataSeriesGroup(index).getXAxis(DOrthogonalDirection.COLUMNS);
      if (!xAxes.contains(xAxis))
      {
        xAxes.add(xAxis);
      }
      if (group.isOrthogonalDirectionInitialized(DOrthogonalDirection.ROWS))
      {
        xAxis = this.getDataSeriesGroup(index).getXAxis(DOrthogonalDirection.ROWS);
        if (!xAxes.contains(xAxis))
        {
          xAxes.add(xAxis);
        }
      }
    }
    return xAxes;
  }

  public List getXAxesForCurrentDirection()
  {
    List xAxes = new ArrayList();
    for (int index = 0; index < this.getDataSeriesGroupCount(); index++)
    {
      DDataSeriesGroup group = this.getDataSeriesGroup(index);
      DXAxis xAxis = this.getDataSeriesGroup(index).getXAxis(
          group.getOrthogonalDirection());
      if (!xAxes.contains(xAxis))
      {
        xAxes.add(xAxis);
      }
    }
    return xAxes;
  }

  /**
   * @return all y axis instances of all DDataSeriesGroup instances contained by this DChart object.
   */
  public List getYAxes()
  {
    // Groups sharing a y axis contribute it once.
    List yAxes = new ArrayList();
    for (int index = 0; index < this.getDataSeriesGroupCount(); index++)
    {
      DYAxis yAxis = this.getDataSeriesGroup(index).getYAxis();
      if (!yAxes.contains(yAxis))
      {
        yAxes.add(yAxis);
      }
    }
    return yAxes;
  }

  private void showUserDialog3D(Component component)
  {
    // Built once and reused; it is packed again before each show.
    if (userDialog3d == null)
    {
      userDialog3d = BusinessChart3DPropertiesDialog.createFor(component, this);
    }
    userDialog3d.pack();
    userDialog3d.showDialog(component);
  }

  public void showUserDialog(Component component)
  {
    // Does nothing while no visualization exists. The 3D type gets its own dialog, and every other
    // type gets the general one.
    if (getCurrentVisualizationType() == DChartVisualizationType.NONE)
    {
      return;
    }
    if (getCurrentVisualizationType() == DChartVisualizationType.BUSINESS_CHART_3D)
    {
      showUserDialog3D(component);
    }
    else
    {
      showGeneralUserDialog(component);
    }
  }

  public void closeUserDialog()
  {
    // Hides whichever dialogs exist without dropping them, so the next show reuses them.
    if (userDialog != null)
    {
      userDialog.hide();
    }
    if (userDialog3d != null)
    {
      userDialog3d.hide();
    }
  }

  public void showGeneralUserDialog(Component component)
  {
    if (userDialog == null)
    {
      userDialog = DChartPropertiesDialog.createFor(component, this);
    }
    // Re-initialized on every show, so the dialog matches whichever visualization is current.
    userDialog.initVisualization();

    userDialog.pack();
    userDialog.showDialog(component);
  }

  public JPanel getUserDialogContent()
  {
    // Created without a parent component when only its content panel is wanted for embedding. It
    // is the same userDialog the show method reuses.
    if (userDialog == null)
    {
      userDialog = DChartPropertiesDialog.createFor(null, this);
    }
    userDialog.initVisualization();
    return userDialog.getContentPanel();
  }

  /**
   * Called back by the sliced and map visualizations, then re-broadcast to this chart's refresh
   * listeners.
   */
  public void refreshVisualization()
  {
    fireRefreshVisualizationEvent();
  }

  public Visualization getCurrentVisualization()
  {
    return currentVisualization;
  }

  public void updateAutoLabelMapping()
  {
    autoLabelMapping.updateAllProperties();
  }

  public void updateAutoLabelMapping(DMapChart mapChart)
  {
    autoLabelMapping.updateProperties(mapChart);
  }

  public void updateDataSeriesGroup(DDataSeriesGroup group)
  {
    // Only updates the dialog; unlike updateVisualization(group), the visualization itself is not
    // redrawn.
    if (userDialog != null)
    {
      userDialog.updateDataSeriesGroup(group);
    }
  }

  public boolean isBatched()
  {
    return batched;
  }

  public void repaintVisualization()
  {
    // Repaints every chart the current visualization reports; an empty array does nothing.
    IVisualizedChart[] visualizedCharts = currentVisualization.getVisualizedCharts();
    for (int i = 0; i < visualizedCharts.length; i++)
    {
      visualizedCharts[i].repaint();
    }
  }

  public void recalculateAxesMinMax()
  {
    // Y axes first, then x axes, and mapMinMax runs on each.
    List axes = new ArrayList(getYAxes());
    axes.addAll(getXAxes());

    for (Iterator allAxes = axes.iterator(); allAxes.hasNext();)
    {
      DAxis axis = (DAxis) allAxes.next();
      axis.mapMinMax();
    }
  }

  public IImageBuilder getDefaultImageBuilder()
  {
    return new ChartImageBuilder(this, DEFAULT_IMAGE_SIZE);
  }

  public IImageBuilder createImageBuilder(PhysicalDimension detailSize)
  {
    // we're always using normal DPI here:
    ImageResolution dpi = ImageResolution.NORMAL;
    // The physical detail size becomes a pixel dimension through getInDots at the resolution's
    // dpi.
    return new ChartImageBuilder(this, detailSize.getInDots(dpi.getDpi()));
  }

  public void setPreferredVisualizationType(DChartVisualizationType visualizationType)
  {
    // Null is rejected, which keeps the preferred type non-null.
    Ensure.ensureArgumentNotNull(visualizationType);
    this.preferredVisualizationType = visualizationType;
  }

  public DChartVisualizationType getPreferredVisualizationType()
  {
    return this.preferredVisualizationType;
  }

  public boolean isGeoReferenced()
  {
    // True only if every group has a geo reference, and true with no groups at all, since the loop
    // never runs.
    for (int i = 0; i < this.getDataSeriesGroupCount(); i++)
    {
      if (!getDataSeriesGroup(i).getDataManager().hasGeoReference())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * True as soon as any group uses geo reference type GLOBAL.
   */
  public boolean hasGlobalGeoReference()
  {
    // Stops at the first group with a GLOBAL reference and returns false when there are no groups.
    for (int i = 0; i < this.getDataSeriesGroupCount(); i++)
    {
      DDataSeriesGroup dataSeriesGroup = this.getDataSeriesGroup(i);
      if (dataSeriesGroup.getDataManager().getGeoReferenceType() == DGeoReference.GLOBAL)
      {
        return true;
      }
    }
    return false;
  }

  public IChartTemplateModel getTemplateModel()
  {
    return this.templateModel;
  }

  public void setTemplateModel(IChartTemplateModel templateModel)
  {
    this.templateModel = templateModel;
  }

  public DMapChart createLegendChartCopy()
  {
    // A new legend chart on each call, marked non-opaque, unlike the one returned by
    // getLegendChart.
    final DMapChart legendChart = this.mapChartVisualization.createLegendChart();
    legendChart.setOpaque(false);
    return legendChart;
  }

  /**
   * @return the data series group count
   */
  public int getDataSeriesGroupCount()
  {
    return this.dataSeriesGroups.getDataSeriesGroupCount();
  }

  /**
   * Only these two listener methods synchronize on this chart; the other add and remove methods do
   * not.
   */
  public synchronized void addLegendStructureChangedListener(IChartLegendChangeListener listener)
  {
    this.legendUpdateManager.addChartLegendListener(listener);
  }

  public synchronized void removeLegendStructureChangedListener(
      IChartLegendChangeListener listener)
  {
    this.legendUpdateManager.removeChartLegendListener(listener);
  }

  public DataIndexLabelVisibilityModel getDataIndexLabelVisiblityModel()
  {
    return this.dataIndexLabelVisibilityModel;
  }

  public void addDataStructureListener(IDataStructureChangedListener listener)
  {
    // The structure control works over the same group collection that addDataSeriesGroup and
    // removeDataSeriesGroup change.
    this.structureControl.addStructureListener(listener);
  }

  public void removeDataStructureListener(IDataStructureChangedListener listener)
  {
    this.structureControl.removeStructureListener(listener);
  }

  public boolean isSpecialAnnotated()
  {
    return specialAnnotated;
  }

  public void setSpecialAnnotated(boolean specialAnnotated)
  {
    // Only stores the flag and triggers no visualization update.
    this.specialAnnotated = specialAnnotated;
  }
}
