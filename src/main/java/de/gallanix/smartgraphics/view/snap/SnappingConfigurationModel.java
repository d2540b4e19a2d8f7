/*
 * Holds the editable snapping settings as a grid configuration model and a tabulator configuration
 * model. getClone builds a separate model around the current configurations. adopt writes another
 * model's configurations into this instance's existing sub-models, so listeners registered here
 * stay attached.
 */
package de.gallanix.smartgraphics.view.snap;

import de.gallanix.smartgraphics.view.snap.grid.GridConfiguration;
import de.gallanix.smartgraphics.view.snap.grid.GridConfigurationModel;
import de.gallanix.smartgraphics.view.snap.grid.IGridConfiguration;
import de.gallanix.smartgraphics.view.snap.tab.ITabulatorConfiguration;
import de.gallanix.smartgraphics.view.snap.tab.TabulatorConfiguration;
import de.gallanix.smartgraphics.view.snap.tab.TabulatorConfigurationModel;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class SnappingConfigurationModel {

  private final GridConfigurationModel gridConfigurationModel;
  private final TabulatorConfigurationModel tabConfigurationModel;

  public SnappingConfigurationModel() {
    // By default the model starts from freshly constructed grid and tabulator configurations.
    this(new GridConfiguration(), new TabulatorConfiguration());
  }

  private SnappingConfigurationModel(
      IGridConfiguration gridConfiguration,
      ITabulatorConfiguration tabulatorConfiguration) {
    this.gridConfigurationModel = new GridConfigurationModel(gridConfiguration);
    this.tabConfigurationModel = new TabulatorConfigurationModel(tabulatorConfiguration);
  }

  public GridConfigurationModel getGridConfigurationModel() {
    return gridConfigurationModel;
  }

  public TabulatorConfigurationModel getTabConfigurationModel() {
    return tabConfigurationModel;
  }

  public SnappingConfigurationModel getClone() {
    return new SnappingConfigurationModel(
        gridConfigurationModel.getGridConfiguration(),
        tabConfigurationModel.getTabulatorConfiguration());
  }

  /**
   * Only the configurations are replaced, not the sub-model objects, so references returned by the
   * getters stay valid.
   */
  public void adopt(SnappingConfigurationModel model) {
    gridConfigurationModel.setGridConfiguration(model.getGridConfigurationModel()
        .getGridConfiguration());
    ITabulatorConfiguration tabConfiguration = model.getTabConfigurationModel()
        .getTabulatorConfiguration();
    tabConfigurationModel.setTabulatorConfiguration(tabConfiguration);
  }

  /**
   * The same listener is added to both sub-models, so it hears changes to either one.
   */
  public void addChangeListener(IChangeListener listener) {
    gridConfigurationModel.addChangeListener(listener);
    tabConfigurationModel.addChangeListener(listener);
  }
}
