/*
 * SmartTable subclass that adds add-row and remove-row actions, both of which change the
 * IntervalLabelsModel directly. The table then refreshes through the adapter's change listener
 * instead of being told about the row change itself.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;

import java.awt.Component;

import javax.swing.table.TableModel;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.AddRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.RemoveRowTableActionFactory;

final class IntervalLabelsTable extends SmartTable {
	private final IntervalLabelsModel model;

	public IntervalLabelsTable(
			TableModel tableModel,
			ITableColumnViewSettings[] settings,
			IntervalLabelsModel model) {
		super(tableModel, settings);
		setToolBarStyleButtons(false);
		this.model = model;
		addActions();

	}

	private void addActions() {
		addActionFactory(new AddRowTableActionFactory() {
			@Override
			protected boolean performAdd(Component parentComponent) {
				// New rows start as the interval 0.0 to 1.0 with a placeholder name, built with
				// the three-argument constructor that takes no level.
				IntervalLabelsTable.this.model.add(new IntervalLabel(0.0, 1.0, "Beschriftung"));
				return true;
			}
		});
		addActionFactory(new RemoveRowTableActionFactory() {
			@Override
			protected boolean performRemove(Component parentComponent, int rowIndex) {
				// The row index is passed unchanged to the model, which removes that label and
				// fires a change event.
				IntervalLabelsTable.this.model.remove(rowIndex);
				return true;
			}
		});
	}
}
