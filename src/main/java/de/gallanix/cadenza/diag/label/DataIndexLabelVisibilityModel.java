/*
 * Decides which chart labels are shown. In ALL mode every label shows and in NONE mode none do. In
 * CUSTOMIZED mode only stored geo coordinates or data indices show. Most setters go through
 * resetVisibility, which empties both stores before switching mode, so only the latest choice
 * counts.
 */
package de.gallanix.cadenza.diag.label;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.structure.dataindex.DataIndex;
import de.gallanix.cadenza.diag.structure.dataindex.DataIndexCollection;
import de.gallanix.cadenza.diag.structure.groups.IDataSeriesGroupCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataIndexLabelVisibilityModel  {

  /**
   * Not final: setVisibilityToCoordinates swaps in a new list.
   */
  private List<DGeoCoordinate> coordinates = new ArrayList<DGeoCoordinate>();
  private final DataIndexCollection dataIndices;
  private final IDataSeriesGroupCollection groupCollection;
  private ChartLabellingMode mode = ChartLabellingMode.ALL;

  public DataIndexLabelVisibilityModel(IDataSeriesGroupCollection groupCollection) {
    this.groupCollection = groupCollection;
    dataIndices = new DataIndexCollection(groupCollection);
  }

  public ChartLabellingMode getMode() {
    return mode;
  }

  public DataIndex[] getVisibleDataIndices() {
    // Only the stored indices, so this is empty in ALL mode after a reset even though every label
    // is visible.
    return dataIndices.getDataIndices();
  }

  public DGeoCoordinate[] getVisibleGeoCoordinates() {
    return coordinates.toArray(new DGeoCoordinate[coordinates.size()]);
  }

  public void hideAllLabels() {
    resetVisibility(ChartLabellingMode.NONE);
  }

  /**
   * Returns true in ALL mode; otherwise checks only the stored indices.
   */
  public boolean isVisible(DataIndex dataIndex) {
    // NONE mode needs no check here, because hideAllLabels empties the index store.
    return mode == ChartLabellingMode.ALL || dataIndices.contains(dataIndex);
  }

  public boolean isVisible(final DGeoCoordinate coordinate) {
    // One-element array so the anonymous visitor can write the result back to this method.
    final boolean[] isVisible = new boolean [1];
    mode.accept(new IChartLabellingModeVisitor() {
      @Override
      public void visitAll() {
        isVisible[0] = true;
      }

      @Override
      public void visitCustomized() {
        isVisible[0] = coordinates.contains(coordinate);
      }

      @Override
      public void visitNone() {
        isVisible[0] = false;
      }
    });
    return isVisible[0];
  }

  public boolean isVisiblityReduced() {
    return mode != ChartLabellingMode.ALL;
  }

  public void resetVisibility() {
    resetVisibility(ChartLabellingMode.ALL);
  }

  private void resetVisibility(ChartLabellingMode newMode) {
    coordinates.clear();
    dataIndices.clear();
    // Clears both stores first, so no entries from an earlier mode stay behind.
    mode = newMode;
  }

  public void setVisibilityToCoordinates(DGeoCoordinate[] coordinates) {
    resetVisibility(ChartLabellingMode.CUSTOMIZED);
    // Copies the array into a fresh list, so later changes to the caller's array have no effect.
    this.coordinates = new ArrayList<DGeoCoordinate>(Arrays.asList(coordinates));
  }

  public void setVisibilityToSelectedIndices() {
    resetVisibility(ChartLabellingMode.CUSTOMIZED);
    // Scans every cell of every group and keeps the selected ones. For example, a group with two
    // rows and three columns where only cell (1, 2) is selected adds DataIndex(group, 1, 2).
    for (int groupIndex = 0; groupIndex < groupCollection.getDataSeriesGroupCount(); groupIndex++){
      DDataSeriesGroup group = groupCollection.getDataSeriesGroup(groupIndex);
      DDataManager dataManager = group.getDataManager();

      for (int rowIndex = 0; rowIndex < dataManager.getDataRowCount(); rowIndex++){
        for (int columnIndex = 0; columnIndex < dataManager.getDataColumnCount(); columnIndex++){
          if (dataManager.isDataCellSelected(rowIndex, columnIndex)){
            dataIndices.addDataIndex(new DataIndex(group, rowIndex, columnIndex));
          }
        }
      }
    }
  }

  public IDataSeriesGroupCollection getDataSeriesGroupCollection() {
    return groupCollection;
  }

  public void setVisibilityToIndices(DataIndex[] indices) {
    // Unlike the other setters, this clears only the index store and keeps any stored coordinates.
    mode = ChartLabellingMode.CUSTOMIZED;
    dataIndices.clear();
    for (int indexIndex = 0; indexIndex < indices.length; indexIndex++) {
      dataIndices.addDataIndex(indices[indexIndex]);
    }
  }

}
