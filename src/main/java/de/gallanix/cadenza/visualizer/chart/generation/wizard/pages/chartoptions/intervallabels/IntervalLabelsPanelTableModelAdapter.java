/*
 * Shows the model's labels as a four-column Swing table (start, end, name, level) and turns each
 * cell edit into a new IntervalLabel written back through the model. Any model change fires
 * fireTableDataChanged, so the whole table refreshes, including after edits made through this
 * adapter.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

public class IntervalLabelsPanelTableModelAdapter extends AbstractTableModel {
	private IntervalLabelsModel model;

	public IntervalLabelsPanelTableModelAdapter(IntervalLabelsModel model) {
		this.model = model;
		model.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				fireTableDataChanged();
			}
		});
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public int getRowCount() {
		return model.getSize();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return new Double(model.getValueAt(rowIndex).getStartValue());
		case 1:
			return new Double(model.getValueAt(rowIndex).getEndValue());
		case 2:
			return model.getValueAt(rowIndex).getPrintName();
		case 3:
			// Levels are shown one-based, so a stored 0 appears as 1.
			return new Integer(model.getValueAt(rowIndex).getLevel()+ 1);
		default:
			throw new IndexOutOfBoundsException();
		}
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "Startwert";
		case 1:
			return "Endwert";
		case 2:
			return "Bezeichnung";
		case 3:
			return "Ebene";
		default:
			throw new IndexOutOfBoundsException();
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Labels are rebuilt, not changed in place: all four fields are copied and then only the
		// edited one is overwritten.
		IntervalLabel originalValue = model.getValueAt(rowIndex);
		String printName = originalValue.getPrintName();
		double startValue = originalValue.getStartValue();
		double endValue = originalValue.getEndValue();
		int level = originalValue.getLevel();
		switch (columnIndex) {
		case 0:
			startValue = (Double) aValue;
			break;
		case 1:
			endValue = (Double) aValue;
			break;
		case 2:
			printName = (String) aValue;
			break;
		case 3:
			// Converts the one-based choice back to stored form, so choosing 2 stores level 1.
			level = ((Integer)aValue).intValue() - 1;
			break;
		default:
			throw new IndexOutOfBoundsException();
		}
		// Keeps start no greater than end. For example, setting the start of [2, 5] to 8 stores
		// [5, 8].
		if (startValue > endValue) {
			final double t = startValue;
			startValue = endValue;
			endValue = t;
		}
		// The model's change event comes back as fireTableDataChanged, which redraws the edited
		// row.
		model.setValueAt(rowIndex, new IntervalLabel(startValue, endValue, printName, level));
	}

}
