/*
 * Wraps a combo box listing every line decoration and keeps it in two-way sync with a
 * LineDecorationModel. A user selection writes the chosen item into the model. Model change events
 * push the model's value back into the combo. The round trip stops because the model ignores a
 * value equal to the one it holds.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.decoration;

import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public class LineDecorationCombo {

	private final JComboBox comboBox;
	private final LineDecorationModel model;
	
	public LineDecorationCombo(LineDecorationModel model) {
		Ensure.ensureArgumentNotNull(model);
		this.model = model;
		this.comboBox = new JComboBox(LineDecoration.getAll());
		this.comboBox.setRenderer(new LineDecorationCellRenderer());
		this.comboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    // The model rejects a null selection through its argument check, and it fires no
			    // event when the selection equals its current value.
			    LineDecorationCombo.this.model.setLineDecoration((LineDecoration)LineDecorationCombo.this.comboBox.getSelectedItem());
			}
		});
		this.model.addChangeListener(new IChangeListener(){
			public void stateChanged() {
				updateView();
			}
		});
		// The initial sync selects the model's current decoration, so the combo does not just show
		// the first entry.
		updateView();
	}
	
	private void updateView() {
		this.comboBox.setSelectedItem(this.model.getLineDecoration());
	}

	public JComponent getContent() {
		return comboBox;
	}
	
	public void requestFocus() {
		this.comboBox.requestFocus();
	}
	
	public void setEnabled(boolean value) {
		this.comboBox.setEnabled(value);
	}
}
