/*
 * Edits a property chosen from a list of allowed values shown through matching display labels,
 * optionally letting the user type free text instead. setParameters must run before setValue,
 * because it turns on editing, replaces the default true/false values and fills the items from the
 * labels. In fixed mode the selected index maps into values, in editable mode the editor's text is
 * used, and selection events notify the owning model through the PropertiesView.
 */
package de.gallanix.tools.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Combobox-Property-Field
 */
public class PropertyComboBoxField extends JComboBox implements PropertyField, ActionListener, DocumentListener {

	private PropertiesView propertiesView;
	private String propertyName;
	/**
	 * Default choices when no "value" parameters are given; labels stays null until setParameters
	 * runs.
	 */
	private String[] values = { "true", "false" };
	private String[] labels;

	/** Contructor */
	public PropertyComboBoxField(PropertiesView propertiesView, String propertyName) {
		this.propertiesView = propertiesView;
		this.propertyName = propertyName;
		addActionListener(this);
	}

	/** Get the Property name */
	@Override
	public String getName() {
		return propertyName;
	}

	/** Set further Parameters */
	public void setParameters(Hashtable params) {
		String editable = getParameter(params, "editable");
		// Only the exact text "true" turns on editing; an absent key or any other text keeps the
		// list fixed.
		if (editable != null && editable.equals("true")) {
			setEditable(true);
		}

		String[] values = getParameters(params, "value");
		if (values.length > 0) {
			this.values = values;
		}

		// Labels fall back to the values themselves, so values {a, b} with no labels shows items
		// "a" and "b". Item i always stands for values[i].
		String[] labels = getParameters(params, "label");
		if (labels.length > 0) {
			this.labels = labels;
		} else {
			this.labels = this.values;
		}

		for (int i = 0; i < this.labels.length; i++) {
			addItem(this.labels[i]);
		}
	}

	/** Get specific Parameter */
	final static String getParameter(Hashtable params, String name) {
		// Each parameter maps to a Vector of strings; only the first entry counts, and null means
		// the key is absent.
		Vector v = (Vector) params.get(name);
		if (v == null) {
			return null;
		}
		return (String) v.elementAt(0);
	}

	/** Get specific Parameters */
	protected String[] getParameters(Hashtable parameters, String name) {
		// An absent key gives an empty array rather than null, which setParameters reads as
		// keeping the defaults.
		Vector v = (Vector) parameters.get(name);
		if (v == null) {
			v = new Vector();
		}
		String[] params = new String[v.size()];
		v.copyInto(params);
		return params;
	}

	/** Get the Property-Value (string) */
	public String getValue() {
		// Editable mode reads the editor's text field directly, which requires the editor to be a
		// BasicComboBoxEditor; both modes trim surrounding whitespace.
		if (isEditable) {
			String newText = ((JTextField) ((BasicComboBoxEditor) getEditor()).getEditorComponent()).getText();
			return newText.trim();
		} else {
			return values[getSelectedIndex()].trim();
		}
	}

	/** Set the Property-Value (string) */
	public void setValue(String value) {
		// In fixed mode a value missing from values leaves the current selection unchanged;
		// matching is exact, without the trimming getValue applies.
		if (!isEditable) {
			for (int i = 0; i < values.length; i++) {
				if (values[i].equals(value)) {
					setSelectedIndex(i);
					return;
				}
			}
		} else {
			((JTextField) ((BasicComboBoxEditor) getEditor()).getEditorComponent()).setText(value);
		}
	}

	/** Method which is called when selection has changed */
	@Override
	public void actionPerformed(ActionEvent evt) {
		// Fires on each selection change, so the model hears of every pick.
		propertiesView.getPropertiesModel().propertyValueHasChanged(this);
	}

	/** Method which is called when text was removed */
	public void removeUpdate(DocumentEvent e) {
		// Like actionPerformed, each reported text change is passed on to the model.
		propertiesView.getPropertiesModel().propertyValueHasChanged(this);
	}
	
	/** Method which is called when text was inserted */
	public void insertUpdate(DocumentEvent e) {
		propertiesView.getPropertiesModel().propertyValueHasChanged(this);
	}
	
	/** Method which is called when text attributes were changed */
	public void changedUpdate(DocumentEvent e) {
		propertiesView.getPropertiesModel().propertyValueHasChanged(this);
	}
}
