/*
 * Tree checkbox node that wraps one portable item, labelled with the item's print name and icon,
 * so a selection can hand back that item.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.lib.gui.tree.CheckboxNode;

public class ExportableNode extends CheckboxNode {

  private final IPortable exportable;

  public ExportableNode(IPortable exportable) {
    super(exportable.getPrintName());
    this.exportable = exportable;
    setIcon(exportable.getIcon());
  }

  public IPortable getExportable() {
    return exportable;
  }

}
