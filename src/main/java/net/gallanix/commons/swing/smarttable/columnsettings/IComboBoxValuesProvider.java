package net.gallanix.commons.swing.smarttable.columnsettings;

/**
 * getValues gets a model row index; the combo box editor converts the view row first.
 */
public interface IComboBoxValuesProvider {

  /** The values to choose from in the given row. */
  public Object[] getValues(int row);
}
