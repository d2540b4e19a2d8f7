package de.gallanix.lib.gui.treetable;

import de.gallanix.lib.common.model.table.sort.TableSortOptions;

import javax.swing.JComponent;

/**
 * A view (tab) whose rows stand for indices that can be read and selected independently of the
 * view's own order.
 */
public interface IIndexSelectablePanel {

  int[] getSelectedIndices();

  int[] getAllIndices();

  void setSelectedIndices(int[] indices);

  String getTitle();

  JComponent getContent();

  void panelActivated();

  void panelDeactivated();

  TableSortOptions getSortOptions();

  void setSortOptions(TableSortOptions sortOptions);
}
