/*
 * Keeps a check box and a BooleanModel in step in both directions: a change listener on the model
 * sets the check box, and the check box's action listener sets the model. fillInto places the pair
 * in one grid row, with the check box spanning all but the last column and the button in the last.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

/**
 * A check box backed by a boolean model, with a button that is only enabled
 * while the check box is selected.
 */
public class EnableButtonComponent implements IDialogComponent {

	private JCheckBox checkBox;
	private JButton button;

	private final BooleanModel checkBoxModel = new BooleanModel();

	public EnableButtonComponent(final String checkBoxText, Action action) {
		checkBox = new JCheckBox(checkBoxText);
		button = new JButton(action);
		ToggleComponentEnabler.connect(checkBox, button);

		// setSelected fires no action event, so this update does not loop back into the model.
		checkBoxModel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				updateCheckBox();
			}
		});
		// Syncs the check box to the model's starting value.
		updateCheckBox();
		checkBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				checkBoxModel.setValue(checkBox.isSelected());
			}
		});
	}

	private void updateCheckBox() {
		checkBox.setSelected(checkBoxModel.getValue());
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public void fillInto(final JPanel panel, final int columnCount) {
		final GridDialogLayoutData remainingColumnsData = new GridDialogLayoutData(
				GridDialogLayoutData.FILL_HORIZONTAL);
		// With columnCount 2 the check box spans 1 column and the button fills the second; with 3
		// the check box spans 2.
		remainingColumnsData.setHorizontalSpan(columnCount - 1);

		panel.add(checkBox, remainingColumnsData);
		panel.add(button, -1);
	}

	public BooleanModel getCheckBoxModel() {
		return checkBoxModel;
	}
}
