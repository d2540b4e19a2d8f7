/*
 * Action that opens shape files through the generic file-opening base action and adds the
 * resulting themes to a single GIS view. The view is fetched from the provider each time an open
 * context is created rather than being stored. The action therefore always targets whatever view
 * the provider returns at that moment.
 */
package de.gallanix.cadenza.selection.pro.view.condition.polygon;

import de.gallanix.gis.gisterm.file.GisFileTypeFilters;
import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;
import de.gallanix.gis.gisterm.file.open.context.GisFileOpenContext;
import de.gallanix.gis.gisterm.file.open.context.IGisFileOpenContext;
import de.gallanix.gis.gisterm.pro.map.IGisViewProvider;

import gis.gisterm.map.IGisView;
import gis.services.mml.actions.AbstractOpenGisFileAction;
import gis.services.mml.actions.SingleGisViewThemeProcessor;

public class PolygonConditionAddFileToGisViewAction extends
    AbstractOpenGisFileAction {

  private final IGisViewProvider gisViewProvider;

  public PolygonConditionAddFileToGisViewAction(IGisViewProvider gisViewProvider,
      IGisFileTypeProvider gisFileTypes) {
    super(GisFileTypeFilters.SHAPE_FILE_FILTER, gisFileTypes);
    this.gisViewProvider = gisViewProvider;
  }

  @Override
  protected IGisFileOpenContext createOpenContext() {
    IGisView gisView = gisViewProvider.getGisView();
    // SingleGisViewThemeProcessor directs the opened themes into that one view.
    return new GisFileOpenContext(null,
                                  SingleGisViewThemeProcessor.createFor(gisView),
                                  true);
  }

}
