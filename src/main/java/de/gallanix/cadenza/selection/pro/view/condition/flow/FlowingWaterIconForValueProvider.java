/*
 * Chooses the tree icon for a flowing-water row from that row's section number. The node value is
 * expected to be a TreeConditionModel.RowHolder. Its row index is used to read the section number
 * column of the given table model. The number is then classified as root, tributary or source, or
 * as a river if none of these match. The four icons are loaded once per class from the selection
 * resources.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSectionNumberUtilities;
import de.gallanix.lib.gui.tree.IIconForValueProvider;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import javax.swing.Icon;
import javax.swing.table.TableModel;

public class FlowingWaterIconForValueProvider implements IIconForValueProvider {

  private final static IResources resources = SelectionProResources.getInstance();

  private TableModel tableModel;
  private int sectionNumberColumnIndex;

  private static Logger logger = Logging.getLogger(FlowingWaterIconForValueProvider.class);

  private final static Icon ROOT_ICON = resources.getImageIcon("view/condition/flow/tree/ro_16.gif");
  private final static Icon RIVER_ICON = resources.getImageIcon("view/condition/flow/tree/hf_16.gif");
  private final static Icon TRIBUTARY_ICON = resources.getImageIcon("view/condition/flow/tree/nf_16.gif");
  private final static Icon SOURCE_ICON = resources.getImageIcon("view/condition/flow/tree/qu_16.gif");

  public FlowingWaterIconForValueProvider(int sectionNumberColumnIndex, TableModel tableModel) {
    this.sectionNumberColumnIndex = sectionNumberColumnIndex;
    this.tableModel = tableModel;
  }

  @Override
  public Icon getIcon(Object value) {
    // Any other node type throws ClassCastException. A negative row index gets no icon and is not
    // logged.
    final int tableRowIndex = ((TreeConditionModel.RowHolder)value).getRow();
    if (tableRowIndex < 0) {
      return null;
    }
    final Object sectionValue = tableModel.getValueAt(tableRowIndex, sectionNumberColumnIndex);
    // Missing or non-numeric section values are logged as errors and get no icon, so rendering
    // does not fail.
    if (sectionValue == null) {
      logger.error("null value in sectionNumber");
      return null;
    }
    if (!(sectionValue instanceof Number)) {
      logger.error("Not a number in sectionNumber: '" + sectionValue + "'");
      return null;
    }
    // The value is narrowed to int, so a fractional value such as 12.7 is tested as 12. The checks
    // run in order root, tributary, source, and the first match decides.
    final int sectionNumber = ((Number)sectionValue).intValue();
    if (FlowingWaterSectionNumberUtilities.isRoot(sectionNumber)) {
      return ROOT_ICON;
    }
    else if (FlowingWaterSectionNumberUtilities.isTributary(sectionNumber)) {
      return TRIBUTARY_ICON;
    }
    else if (FlowingWaterSectionNumberUtilities.isSource(sectionNumber)) {
      return SOURCE_ICON;
    }
    else {
      return RIVER_ICON;
    }
  }
}
