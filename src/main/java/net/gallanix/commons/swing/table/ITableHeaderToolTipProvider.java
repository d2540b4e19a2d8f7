package net.gallanix.commons.swing.table;

public interface ITableHeaderToolTipProvider {

  /** @return the tool tip of the column header, null for none */
  public String getToolTipText(int columnIndex);
}
