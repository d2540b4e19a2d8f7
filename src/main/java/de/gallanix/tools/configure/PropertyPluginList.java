/*
 * Shows a fixed set of names, each with a checkbox, and edits a property holding the checked names
 * joined with ';'. setParameters builds the rows from the "value" parameters and falls back to
 * "true" and "false" when there are none. setValue ticks the rows whose names appear in the
 * string. Every change to the table model, including the rows added by setParameters, notifies the
 * owning properties model.
 */
package de.gallanix.tools.configure;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PropertyPluginList extends JPanel implements PropertyField,
    TableModelListener
{
  private String[] values =
      {
      "true",
      "false"};
  private javax.swing.JScrollPane scrollpane;
  private javax.swing.JTable table;
  private javax.swing.table.DefaultTableModel defaulttablemodel;
  private PropertiesView propertiesView;
  private String propertyName;

  public PropertyPluginList(PropertiesView propertiesView, String propertyName)
  {
    super();
    this.propertiesView = propertiesView;
    this.propertyName = propertyName;
    // Column 0 holds the name and is read-only; column 1 reports Boolean, so JTable draws and
    // edits it as a checkbox.
    defaulttablemodel = new javax.swing.table.DefaultTableModel(0, 2)
    {
      public boolean isCellEditable(int rowIndex, int columnIndex)
      {
        if (columnIndex == 0)
          return false;
        else
          return true;
      }

      public Class getColumnClass(int column)
      {
        if (column == 1)
          return Boolean.class;
        else
          return Object.class;
      }
    };
    defaulttablemodel.addTableModelListener(this);
    table = new javax.swing.JTable(defaulttablemodel);
    table.setTableHeader(null);
    scrollpane = new javax.swing.JScrollPane(table);
    setLayout(new java.awt.BorderLayout());
    add("Center", scrollpane);
  }

  public String getName()
  {
    return propertyName;
  }

  public void setParameters(java.util.Hashtable params)
  {
    String key = "value";
    String[] values = getParameters(params, key);
    // Each call appends one unticked row per value, and rows from an earlier call are kept.
    if (values.length > 0)
      this.values = values;
    Vector temp;
    for (int i = 0; i < this.values.length; i++)
    {
      temp = new Vector(2);
      temp.add(0, this.values[i]);
      temp.add(1, new Boolean("false"));
      defaulttablemodel.addRow(temp);
    }
    // The viewport is tall enough to show every row without scrolling.
    int hoehe = table.getRowHeight() * this.values.length;
    java.awt.Dimension dimension = new java.awt.Dimension(0, hoehe);
    table.setPreferredScrollableViewportSize(dimension);
    TableColumnModel columnModel = table.getColumnModel();
    TableColumn column1 = columnModel.getColumn(1);
    // The checkbox column is capped at 5 pixels, so the name column takes the rest of the width.
    column1.setMaxWidth(5);
  }

  static final String getParameter(Hashtable params, String name)
  {
    Vector v = (Vector) params.get(name);
    if (v == null)
      return null;
    return (String) v.elementAt(0);
  }

  protected String[] getParameters(Hashtable parameters, String name)
  {
    Vector v = (Vector) parameters.get(name);
    if (v == null)
      v = new Vector();
    String[] params = new String[v.size()];
    v.copyInto(params);
    return params;
  }

  public String getValue()
  {
    String value = "";
    for (int i = 0; i < defaulttablemodel.getRowCount(); i++)
    {
      // Only ticked rows count: rows "a" ticked, "b" unticked and "c" ticked give "a;c".
      if (defaulttablemodel.getValueAt(i, 1).equals(new Boolean("true")))
        value += (String) defaulttablemodel.getValueAt(i, 0) + ";";
    }
    if (!value.equals(""))
    {
      if (value.charAt(value.length() - 1) == ';')
        value = value.substring(0, value.length() - 1);
    }
    return value;
  }

  /**
   * Only ticks rows: rows not named in value keep their current state, and names with no matching
   * row are ignored.
   */
  public void setValue(String value)
  {
    String temp;
    String delim = ";";
    java.util.StringTokenizer st = new java.util.StringTokenizer(value, delim);
    while (st.hasMoreTokens())
    {
      temp = st.nextToken();
      for (int i = 0; i < defaulttablemodel.getRowCount(); i++)
      {
        if (defaulttablemodel.getValueAt(i, 0).equals(temp))
          defaulttablemodel.setValueAt(new Boolean("true"), i, 1);
      }
    }
  }

  /**
   * Fires for every model change, so each tick, each setValueAt from setValue and each added row
   * reports this field as changed.
   */
  public void tableChanged(TableModelEvent evt)
  {
    propertiesView.getPropertiesModel().propertyValueHasChanged(this);
  }
}
