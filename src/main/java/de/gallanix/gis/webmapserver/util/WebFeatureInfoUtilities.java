/*
 * Gathers feature-info results for a theme by walking all its layers and asking each layer whose
 * handler is a proxy feature-info handler for its features. isQueryable only checks whether such a
 * handler exists, while collectFeatures also filters by scale, so a queryable theme can still
 * yield an empty list at a given scale.
 */
package de.gallanix.gis.webmapserver.util;

import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxyFeatureInfoHandler;
import de.gallanix.gis.gisterm.map.layer.feature.info.IFeatureInfoHandler;
import de.gallanix.gis.gisterm.map.layer.feature.info.IFeatureInfoRequest;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.ThemeLayerId;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.gcore.display.algorithm.IFeatureProxyFeatureInfoResult;
import gis.gisterm.map.featureview.model.IFeatureInfoObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebFeatureInfoUtilities {

  private static final Logger LOG = Logging.getLogger(WebFeatureInfoUtilities.class);

  public static boolean isQueryable(ITheme theme) {
    for (GenericLayer layer : theme.getAllLayers()) {
      IFeatureInfoHandler<?> handler = layer.getFeatureInfoHandler();
      if (handler instanceof IFeatureProxyFeatureInfoHandler) {
        return true;
      }
    }
    return false;
  }

  public static List<IFeatureInfoObject> collectFeatures(
      ITheme theme,
      IFeatureInfoRequest request,
      double scale) {
    List<IFeatureInfoObject> infoObjects = new ArrayList<IFeatureInfoObject>();
    for (GenericLayer layer : theme.getAllLayers()) {
      // Layers outside their scale range at the requested scale contribute nothing, even if their
      // handler could answer.
      if (!layer.getScaleRange().contains(scale)) {
        continue;
      }
      IFeatureInfoHandler<?> featureInfoHandler = layer.getFeatureInfoHandler();
      if (featureInfoHandler instanceof IFeatureProxyFeatureInfoHandler) {
        IFeatureProxyFeatureInfoHandler proxyHandler =
            (IFeatureProxyFeatureInfoHandler) featureInfoHandler;
        IFeatureProxyFeatureInfoResult infoResult;
        try {
          ThemeLayerId themeLayerId = new ThemeLayerId(theme.getId(), layer.getId());
          infoResult =
              proxyHandler.createFeatureInfoResult(
                  request,
                  themeLayerId);
        }
        catch (DisyIOException e) {
          // An I/O failure on one layer is logged and skipped so the remaining layers are still
          // queried; the returned list does not show that a layer failed.
          LOG.error("Unable to perform featureinfo request", e); //$NON-NLS-1$
          continue;
        }
        // A null result gives no objects for this layer, and the loop moves on.
        if (infoResult == null) {
          continue;
        }
        IFeatureInfoObject[] featureInfoObjects = infoResult.getFeatureInfoObjects();
        // Results are appended in the order getAllLayers returns the layers, so objects from
        // earlier layers come first.
        infoObjects.addAll(Arrays.asList(featureInfoObjects));
      }
    }
    return infoObjects;
  }
}
