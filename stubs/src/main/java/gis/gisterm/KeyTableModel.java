// Stand-in for the map engine (GISterm): a table of key values handed to the map (only its type is used).
package gis.gisterm;

import javax.swing.table.DefaultTableModel;

public class KeyTableModel extends DefaultTableModel {
}
