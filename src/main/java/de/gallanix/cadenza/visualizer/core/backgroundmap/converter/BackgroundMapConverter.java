/*
 * Turns background map options into a map view or map model, using the injected factory to resolve
 * map paths to URLs. retrieveSpecifiedGisView reuses an open view whose id equals the map path,
 * checking the selected view first. Only when none matches does it load a new view through
 * createNewGisView and register it under the path's print name. createNewGisView sets the path as
 * the view id, and later lookups match on that id. getMapModel returns a model only, without
 * creating or registering a view.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap.converter;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;
import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.pro.launch.GisStartupDataInitializer;
import de.gallanix.gis.gisterm.pro.launch.UnableToLoadInitialMapException;
import de.gallanix.gisterm.pro.map.view.GisViewFactory;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import gis.gisterm.GIStermModule;
import gis.gisterm.GisTerm;
import gis.gisterm.map.GisView;
import gis.services.ServiceUtilities;
import gis.services.mml.MMLParseException;
import gis.services.mml.MMLService;

import java.io.IOException;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class BackgroundMapConverter {
  
  private static final Logger logger = Logging.getLogger(BackgroundMapConverter.class);
  
  private final IGeoFileUrlFactory geoFileUrlFactory;
  
  public BackgroundMapConverter(IGeoFileUrlFactory geoFileUrlFactory) {
    // Rejecting null here lets getMapUrl call the factory without a check.
    Ensure.ensureArgumentNotNull(geoFileUrlFactory);
    this.geoFileUrlFactory = geoFileUrlFactory;
  }

  public GisView retrieveSpecifiedGisView(BackgroundMapOptions backgroundMapOptions)
      throws UnableToLoadInitialMapException {
    GisTerm gisterm = getGisTerm();
    if (backgroundMapOptions.isCurrentMapAsBackground()) {
      logger.debug("Using current map as background.");
      return gisterm.getSelectedGisView();
    }
    IPrintNamedFilePath filePath = backgroundMapOptions.getMmlFilePath();
    String mmlName = filePath.getFilePath();
    // The selected view is checked before the indexed loop, so it wins when several open views
    // carry the same id.
    if (fits(mmlName, gisterm.getSelectedGisView())) {
      logger.debug("Selected GisView fits.");
      return gisterm.getSelectedGisView();
    }
    for (int i = 0; i < gisterm.getGisViewCount(); i++) {
      if (fits(mmlName, gisterm.getGisView(i))) {
        logger.debug("GisView " + i + " fits.");
        return gisterm.getGisView(i);
      }
    }
    logger.debug("Loading new GisView '" + mmlName + "'.");
    GisView gisView = createNewGisView(backgroundMapOptions);
    logger.debug("Adding new GisView '" + mmlName + "'.");
    // Registering the view lets the next call with the same path find it in the loop instead of
    // loading the map again.
    gisterm.addGisView(gisView, filePath.getPrintName());
    return gisView;
  }

  private GisTerm getGisTerm() {
    return ServiceUtilities.getGisTerm();
  }

  public GisView createNewGisView(BackgroundMapOptions backgroundMapOptions)
      throws UnableToLoadInitialMapException {
    if (backgroundMapOptions.isCurrentMapAsBackground()) {
      // With no path, this builds a fresh view from the application's start-up map settings rather
      // than returning the selected view as retrieveSpecifiedGisView does.
      return loadGistermStandardGisView();
    }
    String mmlName = backgroundMapOptions.getMmlFilePath().getFilePath();
    URL map = getMapUrl(mmlName);
    IMapModel model;
    try {
      model = MMLService.loadMap(map);
    }
    catch (MMLParseException e) {
      // Parse and I/O failures are both wrapped in the same exception type, so callers handle one
      // checked exception.
      throw new UnableToLoadInitialMapException(e);
    }
    catch (IOException e) {
      throw new UnableToLoadInitialMapException(e);
    }
    GisView gisView = new GisView(model);
    gisView.setId(mmlName);
    return gisView;
  }

  private GisView loadGistermStandardGisView() throws UnableToLoadInitialMapException {
    IMapModel mapModel = new GisStartupDataInitializer(GisTerm.getModel(), GIStermModule
        .getInstance().getProperties()).loadInitialMapModel(new BasicMapModel());
    return GisViewFactory.createGisView(mapModel);
  }

  private boolean fits(String mmlName, GisView gisView) {
    // A null view never matches, and matching is exact string equality between the file path and
    // the view id.
    return gisView != null && mmlName.equals(gisView.getId());
  }

  public IMapModel getMapModel(BackgroundMapOptions backgroundMapOptions) throws MMLParseException,
      IOException {
    GisTerm gisterm = getGisTerm();
    if (backgroundMapOptions.isCurrentMapAsBackground()) {
      logger.debug("Using current map as background.");
      return gisterm.getSelectedGisView().getMapModel();
    }
    String mmlName = backgroundMapOptions.getMmlFilePath().getFilePath();
    URL map = getMapUrl(mmlName);
    // Unlike createNewGisView, this lets parse and I/O exceptions propagate unwrapped.
    return MMLService.loadMap(map);
  }

  public URL getMapUrl(String mmlName) {
    return geoFileUrlFactory.createGeoFileUrl(mmlName);
  }
}
