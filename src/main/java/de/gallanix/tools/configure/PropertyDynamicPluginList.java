/*
 * Edits a property holding a ';'-separated list of plugin class names, shown as a one-column table
 * beside an Edit button. getValue and setValue convert between that string and the table rows.
 * Pressing Edit snapshots the list, lets a modal EditStringList dialog change tableModel,
 * snapshots the list again and compares the two. Names that vanished are dropped from the plugins
 * list and from the configurator's propertiesModels, with a removal event. New names are
 * instantiated by reflection as Configurable and registered with a PluginPropertiesModel read from
 * "<name>.db", and names whose class cannot be loaded or created are taken back out of the table.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

public class PropertyDynamicPluginList extends JPanel implements PropertyField,
    ActionListener
{
  private static final Logger logger =
      Logging.getLogger(PropertyDynamicPluginList.class);
  private javax.swing.JScrollPane scrollpane;
  private javax.swing.JTable table;
  private javax.swing.JButton button;
  /**
   * Backing model with zero rows and one column; the JTable sees it through a WriteBlockTableModel
   * wrapper, while setValue and the Edit dialog work on it directly.
   */
  private javax.swing.table.DefaultTableModel tableModel =
      new javax.swing.table.DefaultTableModel(0, 1);
  /**
   * Names as they were before the last Edit dialog, filled in actionPerformed.
   */
  private Vector liste;
  /**
   * Names as they are after the last Edit dialog; comparing them against liste decides which
   * plugins are removed and which are added.
   */
  private Vector neueListe;
  private PropertiesView propertiesView;
  private String propertyName;

  public PropertyDynamicPluginList(PropertiesView propertiesView, String propertyName)
  {
    super();
    this.propertiesView = propertiesView;
    this.propertyName = propertyName;
    table =
        new javax.swing.JTable(new de.gallanix.lib.common.model.table.WriteBlockTableModel(
            tableModel));
    table.setTableHeader(null);
    scrollpane = new javax.swing.JScrollPane(table);
    setLayout(new java.awt.BorderLayout());
    button = new javax.swing.JButton("Edit");
    button.addActionListener(this);
    // The viewport is six rows high and asks for no width, so BorderLayout gives it whatever width
    // the button leaves.
    int hoehe = table.getRowHeight() * 6;
    java.awt.Dimension dimension = new java.awt.Dimension(0, hoehe);
    table.setPreferredScrollableViewportSize(dimension);
    add("Center", scrollpane);
    add("East", button);
  }

  public String getName()
  {
    return propertyName;
  }

  /**
   * This field takes no parameters.
   */
  public void setParameters(java.util.Hashtable params)
  {
  }

  public String getValue()
  {
    String value = "";
    // Stopping the active cell editor first commits a half-typed cell into the model, so the
    // returned string includes it.
    if (table.getCellEditor() != null)
      table.getCellEditor().stopCellEditing();
    for (int i = 0; i < table.getModel().getRowCount(); i++)
    {
      // Every row gets a trailing ';'; the block below strips the last one, so rows "a","b" give
      // "a;b".
      value += ((String) table.getModel().getValueAt(i, 0)).trim();
      value += ";";
    }
    if (!value.equals(""))
    {
      if (value.charAt(value.length() - 1) == ';')
        value = value.substring(0, value.length() - 1);
    }
    return value;
  }

  public void setValue(String value)
  {
    // StringTokenizer skips empty tokens, so "a;;b" adds two rows; rows are appended after any
    // rows already present rather than replacing them.
    String delim = ";";
    java.util.StringTokenizer st = new java.util.StringTokenizer(value, delim);
    while (st.hasMoreTokens())
    {
      String[] temp = new String[1];
      temp[0] = st.nextToken();
      tableModel.addRow(temp);
    }
  }

  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();
    if (source == button)
    {
      // The old list is read before the edit dialog opens; the new list below is read after it
      // is closed, and the difference between the two drives the updates.
      liste = new java.util.Vector();
      String delim = ";";
      java.util.StringTokenizer st = new java.util.StringTokenizer(getValue(), delim);
      while (st.hasMoreTokens())
      {
        String temp = "";
        temp = st.nextToken();
        liste.add(temp);
      }
      // Commits any open cell edit so the dialog starts from the model's current values.
      if (table.getCellEditor() != null)
        table.getCellEditor().stopCellEditing();
      // The dialog is modal and works on tableModel, so the table holds the edited rows after it.
      new EditStringList(javax.swing.SwingUtilities.windowForComponent(button),
          propertiesView.getConfiguratorView().getFrame(), tableModel, propertiesView);
      neueListe = new java.util.Vector();
      java.util.StringTokenizer st2 = new java.util.StringTokenizer(getValue(), delim);
      while (st2.hasMoreTokens())
      {
        String temp = "";
        temp = st2.nextToken();
        neueListe.add(temp);
      }
      // Each old name that no longer appears in the new list is torn down; names match only by
      // exact string equality.
      for (int i = 0; i < liste.size(); i++)
      {
        String alt = (String) liste.elementAt(i);
        boolean hasElement = false;
        for (int j = 0; j < neueListe.size(); j++)
        {
          String neu = (String) neueListe.elementAt(j);
          if (alt.equals(neu))
            hasElement = true;
        }
        if (!hasElement)
        {
          // If a view is registered under the removed name in configures, updateModel first copies
          // its current fields into its model and save then runs on that state, before the model
          // is dropped below.
          PropertiesView temp =
              (PropertiesView) propertiesView.getConfiguratorView().configures.get(alt);
          Vector propertyVector;
          propertyVector = new Vector();
          if (temp != null)
          {
            temp.updateModel();
            try
            {
              temp.save(propertyVector);
            }
            catch (java.io.IOException e)
            {
            }
          }
          // Only a name that is in the plugins list is removed from it and reported to the user; a
          // name absent there skips both steps.
          if (((DefaultPropertiesModel) propertiesView.getPropertiesModel()).plugins.contains(alt))
          {
            ((DefaultPropertiesModel) propertiesView.getPropertiesModel()).plugins.remove(alt);
            logger.debug("Plugin wurde aus der PluginListe entfernt");
            String names = "Service " + alt + " has been removed.";
            javax.swing.JOptionPane.showMessageDialog(
                propertiesView.getConfiguratorView().getFrame(), names);
          }
          // Removing the model and then firing firePropertiesModelRemoved lets listeners of the
          // configurator model react to the plugin's removal.
          if (propertiesView.getPropertiesModel().getConfiguratorModel().propertiesModels
              .containsKey(alt))
          {
            propertiesView.getPropertiesModel().getConfiguratorModel().propertiesModels
                .remove(alt);
            logger.debug("PluginModel wurde entfernt");
            propertiesView.getPropertiesModel().getConfiguratorModel()
                .firePropertiesModelRemoved(alt);
            logger.debug("PluginView wurde entfernt");
            propertiesView.getPropertiesModel().propertyValueHasChanged(this);
          }
        }
        // The owning model is notified once for every old name, whether or not that name was
        // removed.
        propertiesView.getPropertiesModel().propertyValueHasChanged(this);
      }
      // Each name that is in the new list but not in the old one is set up as a new plugin.
      for (int i = 0; i < neueListe.size(); i++)
      {
        String neu = (String) neueListe.elementAt(i);
        Object object;
        boolean hasElement = false;
        for (int j = 0; j < liste.size(); j++)
        {
          String alt = (String) liste.elementAt(j);
          if (neu.equals(alt))
            hasElement = true;
        }
        if (!hasElement)
        {
          if (neu != null)
          {
            try
            {
              // Loads the class by name, creates it through its no-argument constructor and types
              // it as Configurable.
              object = (Configurable) Class.forName(neu).newInstance();
              if (object != null)
              {
                logger.debug("Das neue Objekt: " + object);
                ((DefaultPropertiesModel) propertiesView.getPropertiesModel()).plugins
                    .add(neu);
                // The settings file is the class name plus ".db", so "a.b.Plugin" reads
                // "a.b.Plugin.db".
                String pluginpropertyfile = neu + ".db";
                PluginPropertiesModel pluginPropertiesModel;
                try
                {
                  pluginPropertiesModel =
                      new PluginPropertiesModel(
                          pluginpropertyfile,
                          neu,
                          propertiesView.getPropertiesModel()
                              .getConfiguratorModel());
                }
                catch (java.lang.RuntimeException r)
                {
                  // A RuntimeException from the model constructor leaves no model to register; the
                  // user is told, and the name stays in the plugins list.
                  pluginPropertiesModel = null;
                  String names = "Service " + neu + " could not be initiated! "
                      + "Check if it's classfile is available and the interface "
                      + "Configurable is implemented correctly.";
                  javax.swing.JOptionPane.showMessageDialog(
                      propertiesView.getConfiguratorView().getFrame(), names);
                }
                // The model is put into propertiesModels before the added event fires, so it is
                // already in the map when the event goes out.
                if (pluginPropertiesModel != null)
                  propertiesView.getPropertiesModel().getConfiguratorModel().propertiesModels
                      .put(neu, pluginPropertiesModel);
                propertiesView.getPropertiesModel().getConfiguratorModel()
                    .firePropertiesModelAdded(neu);
              } else
              {
                // Removes every row equal to neu; the j-- after removeRow re-checks the index the
                // next row has shifted into, so rows [A, X, X] lose both X rows.
                for (int j = 0; j < tableModel.getRowCount(); j++)
                {
                  if (neu.equals(tableModel.getValueAt(j, 0)))
                  {
                    tableModel.removeRow(j);
                    j--;
                  }
                }
                String names = "Service " + neu + " could not be initiated! "
                    + "Check if it's classfile is available and the interface "
                    + "Configurable is implemented correctly.";
                javax.swing.JOptionPane.showMessageDialog(
                    propertiesView.getConfiguratorView().getFrame(), names);
              }
            }
            catch (InstantiationException e)
            {
              //Log Meldung mit dem Fehler
              logger.error("Die Klasse: " + neu + " konnte nicht instanziiert werden!");
              //Pop-up mit dem fehler
              String names = "Service " + neu + " could not be initiated! "
                  + "Check if it's classfile is available and the interface "
                  + "Configurable is implemented correctly.";
              javax.swing.JOptionPane.showMessageDialog(
                  propertiesView.getConfiguratorView().getFrame(), names);
              // Taking the name out of the table keeps it out of getValue, so a plugin that failed
              // to instantiate is not saved with the property.
              for (int j = 0; j < tableModel.getRowCount(); j++)
              {
                if (neu.equals(tableModel.getValueAt(j, 0)))
                {
                  tableModel.removeRow(j);
                  j--;
                }
              }
            }
            catch (IllegalAccessException e)
            {
              //Log Meldung mit dem Fehler
              logger.error("Auf die Klasse: " + neu + " konnte nicht zugegriffen werden!");
              //Pop-up mit dem fehler
              String names = "Service " + neu + " could not be initiated! "
                  + "Check if it's classfile is available and the interface "
                  + "Configurable is implemented correctly.";
              javax.swing.JOptionPane.showMessageDialog(
                  propertiesView.getConfiguratorView().getFrame(), names);
              // Reached when the class or its no-argument constructor is not accessible; the row
              // is removed as above.
              for (int j = 0; j < tableModel.getRowCount(); j++)
              {
                if (neu.equals(tableModel.getValueAt(j, 0)))
                {
                  tableModel.removeRow(j);
                  j--;
                }
              }
            }
            catch (ClassNotFoundException e)
            {
              //Log Meldung mit dem Fehler
              logger.error("Die Klasse: " + neu + " konnte nicht gefunden werden!");
              //Pop-up mit dem fehler
              String names = "Service " + neu + " could not be initiated! "
                  + "Check if it's classfile is available and the interface "
                  + "Configurable is implemented correctly.";
              javax.swing.JOptionPane.showMessageDialog(
                  propertiesView.getConfiguratorView().getFrame(), names);
              // Reached when no class of that name can be loaded; the row is removed as above.
              for (int j = 0; j < tableModel.getRowCount(); j++)
              {
                if (neu.equals(tableModel.getValueAt(j, 0)))
                {
                  tableModel.removeRow(j);
                  j--;
                }
              }
            }
          }
        }
      }
    }
  }
}
