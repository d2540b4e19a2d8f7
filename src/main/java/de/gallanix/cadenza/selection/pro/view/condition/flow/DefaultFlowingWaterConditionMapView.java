/*
 * Map tab for the default flowing-water condition; it turns the features selected in the map into
 * table row indices. Features and rows are matched by flow section number. Each selected feature's
 * section attribute, named by the map description, is compared with each table row's section
 * number. Activating and deactivating the tab shows and hides the map.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.gis.gisterm.map.layer.selection.FeatureLayerSelectionGroup;
import de.gallanix.lfu.sds.client.model.condition.flow.DefaultFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.framework.description.specialized.IFlowingWaterConditionMapDescription;
import de.gallanix.lib.collection.IntVector;
import de.gallanix.lib.tools.NumberUtilities;

import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.FeatureProxy;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionModel;

import java.util.Enumeration;
import java.util.HashSet;

public class DefaultFlowingWaterConditionMapView extends AbstractFlowingWaterConditionMapView {

  /**
   * Name of the feature attribute that holds the section number, read once from the map
   * description in the constructor.
   */
  private final String mapFlowSectionAttributeName;

  public DefaultFlowingWaterConditionMapView(
      SelectorServiceToolBar selectorServiceToolBar,
      DefaultFlowingWaterConditionModel conModel,
      IFlowingWaterConditionMapDescription conditionMapDescription,
      ConditionContainerView selectorView) {
    super(selectorServiceToolBar, conModel, conditionMapDescription, selectorView);
    this.mapFlowSectionAttributeName = conditionMapDescription.getMapFlowSectionAttributeName();
  }

  @Override
  protected void selectionInLayerChanged() {
  }

  @Override
  public void setSelectedIndices(int[] indices) {
  }

  private DefaultFlowingWaterConditionModel getFlowingWaterConditionModel() {
    return (DefaultFlowingWaterConditionModel)getConditionModel();
  }

  @Override
  public int[] getSelectedIndices() {
    final FeatureLayerSelectionGroup selectionGroup = getLayerSelectionGroup();
    // Without a layer selection group nothing can be selected, so the method returns an empty
    // array rather than null.
    if (selectionGroup == null) {
      return new int[0];
    }

    // Collects Long section numbers, so duplicates across features or layers collapse into one
    // entry. The row scan below also looks up Long values, so both sides must be Long for equals
    // to match.
    final HashSet selectedSectionNumbers = new HashSet();
    for (int i = 0; i < selectionGroup.getLayerCount(); i++) {
      final FeatureLayer layer = selectionGroup.getLayer(i);
      final FeatureLayerSelectionModel selectionModel = layer.getSelectionModel();

      for (final Enumeration e = layer.getFeatureProxySet().getFeatures(); e.hasMoreElements();) {
        final FeatureProxy fp = (FeatureProxy)e.nextElement();
        if (selectionModel.isSelected(fp)) {
          final Long sectionNumber = NumberUtilities.toLong(fp.getAttributeValue(mapFlowSectionAttributeName));
          selectedSectionNumbers.add(sectionNumber);
        }
      }
    }
    final IntVector rowIndices = new IntVector();
    // Rows are collected in ascending order. For example, selected features with sections 10 and
    // 12 and table rows holding sections 10, 11 and 12 give {0, 2}. Two rows that share section 10
    // would both be selected.
    for (int rowIndex = 0; rowIndex < getFlowingWaterConditionModel().getTableModel().getRowCount(); rowIndex++) {
      final boolean select = selectedSectionNumbers
          .contains(new Long(getFlowingWaterConditionModel().getSectionNumber(rowIndex)));
      if (select) {
        rowIndices.add(rowIndex);
      }
    }
    return rowIndices.toArray();
  }

  @Override
  public int[] getAllIndices() {
    // The result is built from the table model's current row count, the same count the scan in
    // getSelectedIndices uses.
    return NumberUtilities.createAscendingIntArray(getFlowingWaterConditionModel().getTableModel().getRowCount());
  }

  @Override
  public void panelActivated() {
    setMapVisible(true);
  }

  @Override
  public void panelDeactivated() {
    setMapVisible(false);
  }
}
