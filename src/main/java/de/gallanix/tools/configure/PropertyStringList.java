/*
 * Edits a property holding a list of strings as a one-column table, one entry per row, with an
 * Edit button beside it. The value travels as one semicolon-separated string: setValue splits it
 * into rows of the shared DefaultTableModel, and getValue joins the trimmed rows back. The table
 * shows that model through a WriteBlockTableModel wrapper. The Edit button passes the same model
 * to an EditStringList and then reports a change to the PropertiesView's properties model.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.common.model.table.WriteBlockTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class PropertyStringList extends JPanel implements PropertyField, ActionListener
{
  private static final String EMPTY = "";
  private static final String DELIMITER = ";";

  private JScrollPane scrollpane;
  private JTable table;
  private JButton button;

  private PropertiesView propertiesView;
  private String propertyName;

  /**
   * Holds the entries in its single column and starts empty; the table view, setValue and the
   * editor opened from the button all share it.
   */
  private DefaultTableModel tableModel = new DefaultTableModel(0,1);
  
  public PropertyStringList(PropertiesView propertiesView, String propertyName)
  {
    this.propertiesView=propertiesView;
    this.propertyName=propertyName;

    table=new JTable(new WriteBlockTableModel(tableModel));
    table.setTableHeader(null);

    scrollpane=new JScrollPane(table);
    
    setLayout(new BorderLayout());
    
    button=new JButton("Edit");
    button.addActionListener(this);

    // The preferred viewport height is six rows; width 0 leaves the width to the BorderLayout
    // centre area.
    int hoehe=table.getRowHeight()*6;
		Dimension dimension=new Dimension(0,hoehe);
    table.setPreferredScrollableViewportSize(dimension);
    
    add("Center",scrollpane);
    add("East",button);
  }

  @Override
  public String getName()
  {
    return propertyName;
  }

  public void setParameters(Hashtable params)
  {}

  public String getValue()
  {
    String value=EMPTY;

    // Falls die Tabelle gerade editiert wird, soll das editieren beendet werden
    if (table.getCellEditor()!=null)
      table.getCellEditor().stopCellEditing();
      
    // Each row is trimmed and followed by ';', and the last ';' is cut below, so rows "a " and "b"
    // give "a;b;" and then "a;b".
    for(int i=0;i<table.getModel().getRowCount();i++)
    {
      value=value+((String) table.getModel().getValueAt(i,0)).trim();
      
      if (i<table.getModel().getRowCount())
        value=value+DELIMITER;
      }

    // Falls das Trennzeichen am ende ist wird es geloescht
    if (!value.equals(EMPTY) && value.charAt(value.length()-1)==';')
      value=value.substring(0,value.length()-1);

    return value;
  }

  public void setValue(String value)
  {
    String delim=DELIMITER;
    // StringTokenizer skips empty tokens, so "a;;b" gives two rows; the rows are added after those
    // already in the model.
    StringTokenizer st = new StringTokenizer(value,delim);

    while (st.hasMoreTokens())
    {
      String temp[] = new String[1];
      temp[0]= st.nextToken();
      tableModel.addRow(temp);  
    }

  }


  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();

    if ( source == button )
    {
      Component component=SwingUtilities.windowForComponent(button);
      new EditStringList(component,propertiesView.getConfiguratorView().getFrame(),tableModel,propertiesView);

      // Da die Daten veraendert wurden wird propertyValueHasChanged aufgerufen
      propertiesView.getPropertiesModel().propertyValueHasChanged(this);
    }
  }
}
