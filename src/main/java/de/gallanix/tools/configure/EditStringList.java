/*
 * Modal dialog that edits a ';'-separated list as a one-column table. The constructor copies the
 * caller's table model into a private DefaultTableModel, and every new or deleted row changes only
 * that copy. OK removes duplicate rows from the copy and copies it back into the caller's model,
 * while Cancel only hides the dialog. getValue and setValue convert between the ';'-joined string
 * and the rows.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.image.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Dialog to edit properties of the type StringList.
 * Fills the property with a String delimited by ';'
 */
class EditStringList extends JDialog
	implements PropertyField, ActionListener, ListSelectionListener {

	// Components

	private JButton newButton, deleteButton, okButton, cancelButton;
	private JScrollPane scrollpane;
	private JPanel panel;
	private JTable table;

	// Temporary table
	private TableModel tableModel, newTableModel;

	private PropertiesView propertiesView;

	// Constructor
	public EditStringList(
		Component component,
		JFrame frame,
		TableModel tableModel,
		PropertiesView propertiesView) {

		// The dialog is modal, so the setVisible(true) call at the end of this constructor blocks
		// until OK or Cancel hides the dialog.
		super(frame, "EditString", true);
		
		this.propertiesView = propertiesView;
		this.tableModel = tableModel;

		// Get icons

		ImageIcon newButtonIcon =
			new ImageIcon(ImageLoader.getImage(ConfiguratorView.class,"New24.gif"));
		ImageIcon deleteButtonIcon =
			new ImageIcon(ImageLoader.getImage(ConfiguratorView.class,"Delete24.gif"));

		// Create buttons
		newButton = new JButton(newButtonIcon);
		deleteButton = new JButton(deleteButtonIcon);
		okButton = new JButton("Ok");
		cancelButton = new JButton("Cancel");

		// Set Look and Feel

		newButton.setMargin(new Insets(0, 0, 0, 0));
		deleteButton.setMargin(new Insets(0, 0, 0, 0));
		newButton.setToolTipText("new");
		deleteButton.setToolTipText("delete");
		okButton.setToolTipText("ok");
		cancelButton.setToolTipText("cancel");

		// Build new table model as a copy of the old one
		int rows = tableModel.getRowCount();
		int columns = tableModel.getColumnCount();

		// The rows and columns are created empty here with the caller's size, and copyTableModel
		// then fills in their values.
		newTableModel = new DefaultTableModel(rows, columns);
		copyTableModel(tableModel, newTableModel);

		table = new JTable(newTableModel);
		ListSelectionModel listSelectionModel = table.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);
		// Removing the header leaves only the list cells visible.
		table.setTableHeader(null);
		scrollpane = new JScrollPane(table);

		scrollpane.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(6, 6, 5, 5),
				BorderFactory.createEtchedBorder()));

		getContentPane().setLayout(new BorderLayout());

		// Add ActionListeners

		newButton.addActionListener(this);
		deleteButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Delete stays disabled until a selection event arrives in valueChanged.
		deleteButton.setEnabled(false);

		// Put components together

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JPanel panell = new JPanel();
		JPanel panelr = new JPanel();


		panell.add("Center", newButton);
		panell.add("Center", deleteButton);
		panelr.add("Center", okButton);
		panelr.add("Center", cancelButton);
		panel.add("West", panell);
		panel.add("East", panelr);
		getContentPane().add("Center", scrollpane);
		getContentPane().add("South", panel);

		pack();
		setLocationRelativeTo(component);
		setVisible(true);
	}

	// Implement Interface PropertyField
	// No parameters by default
	public void setParameters(Hashtable params) {
	}

	// Get value from table
	public String getValue() {
		// Each first-column value is followed by ';', and the trailing ';' is cut off below; for
		// example, rows "a" and "b" give "a;b;" and then "a;b".
		String value = "";
		for (int i = 0; i < ((DefaultTableModel)table.getModel()).getRowCount(); i++) {
			value += table.getModel().getValueAt(i, 0);
			if (i < ((DefaultTableModel)table.getModel()).getRowCount())
				value += ";";
		}
		// With no rows the value stays "", so charAt is never reached on an empty string.
		if (!value.equals("") && value.charAt(value.length() - 1) == ';')
			value = value.substring(0, value.length() - 1);
		return value;
	}

	// Set value of tablemodel
	public void setValue(String value) {

		String delim = ";";
		// StringTokenizer skips empty tokens, so "a;;b" adds only the rows "a" and "b". The rows
		// are appended after any rows the copy already holds.
		StringTokenizer st = new StringTokenizer(value,delim);
		while (st.hasMoreTokens()){
			String[] temp = new String[] {st.nextToken()};
			((DefaultTableModel)newTableModel).addRow(temp);
		}
	}

	// Implement Interface ActionListener
	public void actionPerformed(ActionEvent evt) {
		final Object source = evt.getSource();
		String[] temp = new String[] {""};
		if (source == newButton) {
			((DefaultTableModel)table.getModel()).addRow(temp);
			table.grabFocus();
			// Editing starts at once in the newly added last row.
			int row = table.getRowCount()-1;
			if (row>-1) table.editCellAt(row,0);
		}

		if (source == deleteButton) {
			// A row is removed only if one is selected. Delete is then disabled again until the
			// next selection event.
			if (table.getSelectedRow() >= 0)
				((DefaultTableModel)table.getModel()).
					removeRow(table.getSelectedRow());
			deleteButton.setEnabled(false);
		}

		if (source == okButton) {
			// Stop editing in cell
			if (table.getCellEditor() != null)
				table.getCellEditor().stopCellEditing();
			// Editing is stopped first so that text still typed in a cell is committed. Duplicates
			// are then removed, and only then is the copy written back to the caller's model.
			testTableModel(newTableModel);
			copyTableModel(newTableModel, tableModel);
			setVisible(false);
		}
		if (source == cancelButton) {
			// Stop editing in cell
			if (table.getCellEditor() != null)
				table.getCellEditor().stopCellEditing();
			setVisible(false);
		}
	}
	// Implements Interface ListSelectionListener
	public void valueChanged(ListSelectionEvent selectionEvent) {
		int rowIndex = -1;
		// The button state follows the first index of the changed range reported by the event, and
		// not the current selection.
		rowIndex = selectionEvent.getFirstIndex();
		if (rowIndex != -1) {
			deleteButton.setEnabled(true);
		} else {
			deleteButton.setEnabled(false);
		}
	}

	// Copy logic
	private void copyTableModel(TableModel sourceTableModel, TableModel targetTableModel) {
		// The target must be a DefaultTableModel. Its size is set to the source's row and column
		// counts before the values are copied, so any extra target rows are dropped.
		int rows = sourceTableModel.getRowCount();
		int columns = sourceTableModel.getColumnCount();
		((DefaultTableModel)targetTableModel).setRowCount(rows);
		((DefaultTableModel)targetTableModel).setColumnCount(columns);
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				targetTableModel.setValueAt(sourceTableModel.getValueAt(i, j), i, j);
			}
		}
	}

	// Remove duplicate entries
	private void testTableModel(TableModel tableModel) {
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			String wert1 = (String)tableModel.getValueAt(i,0);
			for (int j = i + 1; j < tableModel.getRowCount(); j++) {
				String wert2 = (String)tableModel.getValueAt(j,0);
				// The first occurrence of a value is kept. After a removal, j-- checks the row
				// that shifted into place j again; for example, a,b,a,a becomes a,b, because the
				// second "a" at index 3 moves to index 2 and is removed as well.
				if (wert1.equals(wert2)) {
					((DefaultTableModel)tableModel).removeRow(j);
					j--;
				}
			}
		}

	}

}
