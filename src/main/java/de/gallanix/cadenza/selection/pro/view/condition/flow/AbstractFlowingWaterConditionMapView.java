/*
 * Fixes the parts of a flowing-water condition map tab that every concrete map view shares. The
 * map is not maximized when shown, map activation does nothing, the tab title is the "mapView"
 * resource string and the tab content is the inherited map panel. Sorting is not supported, so
 * getSortOptions returns null and setSortOptions ignores its argument. All of these overrides are
 * final, so subclasses are left to provide only the selection handling.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.map.ConditionMapView;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lib.common.model.table.sort.TableSortOptions;
import de.gallanix.lib.gui.treetable.IIndexSelectablePanel;
import de.gallanix.lib.resources.IResources;

import javax.swing.JComponent;

public abstract class AbstractFlowingWaterConditionMapView extends ConditionMapView implements IIndexSelectablePanel {

  private final static IResources resources = SelectionProResources.getInstance();

  public AbstractFlowingWaterConditionMapView(
      SelectorServiceToolBar selectorServiceToolBar,
      ConditionModel conModel,
      IConditionMapDescription conditionMapDescription,
      ConditionContainerView selectorView) {
    super(selectorServiceToolBar, conModel, conditionMapDescription, selectorView);
  }

  @Override
  protected final boolean isMaximizeWhenVisible() {
    return false;
  }

  @Override
  protected final void mapActivated() {}

  @Override
  public final String getTitle() {
    return resources.getString("mapView");
  }

  @Override
  public final JComponent getContent() {
    return getPanel();
  }

  @Override
  public final TableSortOptions getSortOptions() {
    return null;
  }

  @Override
  public final void setSortOptions(TableSortOptions sortOptions) {}
}
