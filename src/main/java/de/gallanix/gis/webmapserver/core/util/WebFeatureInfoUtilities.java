/*
 * Answers feature info queries for a theme by walking its layers and asking each proxy feature
 * info handler for matching features. isQueryable gives a quick yes or no over all layers.
 * collectFeatures also applies the current scale, gathers the results of every qualifying layer
 * into one list and tolerates I/O failures per layer.
 */
package de.gallanix.gis.webmapserver.core.util;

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

  private static final Logger logger = Logging.getInternalLogger(WebFeatureInfoUtilities.class);

  /**
   * True as soon as one layer has a proxy handler. Scale ranges are not considered here, so a
   * theme can be reported queryable yet yield no features from collectFeatures at a given scale.
   */
  public static boolean isQueryable(ITheme theme) {
    for (GenericLayer layer : theme.getAllLayers()) {
      if (layer.getFeatureInfoHandler() instanceof IFeatureProxyFeatureInfoHandler) {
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
    // Results keep the order of getAllLayers; a theme with no qualifying layer yields an empty,
    // mutable list rather than null.
    for (GenericLayer layer : theme.getAllLayers()) {
      if (layer.getScaleRange().contains(scale)) {
        IFeatureInfoHandler<?> featureInfoHandler = layer.getFeatureInfoHandler();
        if (featureInfoHandler instanceof IFeatureProxyFeatureInfoHandler) {
          IFeatureProxyFeatureInfoHandler proxyHandler =
              (IFeatureProxyFeatureInfoHandler) featureInfoHandler;
          IFeatureProxyFeatureInfoResult infoResult;
          try {
            ThemeLayerId themeLayerId = new ThemeLayerId(theme.getId(), layer.getId());
            infoResult = proxyHandler.createFeatureInfoResult(
                request,
                themeLayerId);
          }
          catch (DisyIOException e) {
            logger.error("Unable to perform featureinfo request", e); //$NON-NLS-1$
            // A failing layer is logged and skipped, so the remaining layers still contribute
            // their features.
            continue;
          }
          if (infoResult != null) {
            IFeatureInfoObject[] featureInfoObjects = infoResult.getFeatureInfoObjects();
            infoObjects.addAll(Arrays.asList(featureInfoObjects));
          }
        }
      }
    }
    return infoObjects;
  }
}
