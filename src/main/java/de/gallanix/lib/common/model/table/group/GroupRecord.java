package de.gallanix.lib.common.model.table.group;

import javax.swing.table.TableModel;

/**
 * The rows of one group as a table model; start and end index give the range of its subgroups in
 * the next level's record list (end exclusive).
 */
public abstract class GroupRecord implements IOriginalRowIndexProvider {

  private final TableModel tableModel;
  /**
   * Both indices default to 0, so a record whose range was never set reports no children.
   */
  private int startIndex;
  private int endIndex;

  protected GroupRecord(TableModel tableModel) {
    this.tableModel = tableModel;
  }

  public TableModel getTableModel() {
    return tableModel;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public int getEndIndex() {
    return endIndex;
  }

  public void setEndIndex(int endIndex) {
    this.endIndex = endIndex;
  }
}
