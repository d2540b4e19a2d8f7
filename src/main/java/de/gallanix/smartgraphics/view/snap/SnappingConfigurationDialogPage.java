/*
 * Builds a tabbed dialog page titled for snapping settings, with a grid tab followed by a
 * tabulator tab. Each tab edits the matching sub-model of the given SnappingConfigurationModel.
 */
package de.gallanix.smartgraphics.view.snap;

import de.gallanix.smartgraphics.view.snap.grid.GridConfigurationDialogPage;
import de.gallanix.smartgraphics.view.snap.tab.TabulatorConfigurationDialogPage;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.TabbedAggregationDialogPage;

public class SnappingConfigurationDialogPage extends TabbedAggregationDialogPage {

  public SnappingConfigurationDialogPage(SnappingConfigurationModel model) {
    super("Snapping-Einstellungen", new IDialogPage[] { //$NON-NLS-1$
        new GridConfigurationDialogPage(model.getGridConfigurationModel()),
        new TabulatorConfigurationDialogPage(model.getTabConfigurationModel()) });
  }
}
