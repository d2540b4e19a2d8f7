package de.gallanix.lib.gui.table.renderer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Wraps the default renderers of a table (by column class) in TableCellRendererDecorators.
 */
public class DecoratingTableCellRendererFactory {

  @SuppressWarnings({ "rawtypes", "unchecked" })
  public void createTableCellRenderers(JTable table, Hashtable defaultRenderersByColumnClass) {
    final List<Object> columnClasses = new ArrayList<Object>(defaultRenderersByColumnClass.keySet());
    for (Object columnClass : columnClasses) {
      // get resolves the lazy values of UIDefaults into the renderers
      final Object renderer = defaultRenderersByColumnClass.get(columnClass);
      if (renderer instanceof TableCellRenderer && !(renderer instanceof TableCellRendererDecorator)) {
        defaultRenderersByColumnClass.put(columnClass, new TableCellRendererDecorator((TableCellRenderer) renderer));
      }
    }
  }
}
