/*
 * Builds the editor for a time condition: one row holding a start date-time panel and, when the
 * condition has an end-time model, an end panel beside it, each titled with the result column name
 * at index 0 or 1.
 */
package de.gallanix.cadenza.selection.pro.view.condition.date;

import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DateConditionView extends ConditionView {

	private DateTimePanel date1;
	private DateTimePanel date2;

	public DateConditionView(TimeConditionModel conModel, ConditionViewSetup setup) {
		super(conModel, setup);
	}

	@Override
	protected JComponent createConditionPanel() {
		TimeConditionModel timeConModel = (TimeConditionModel) conModel;

		// With zero columns the GridLayout adds one column per panel, so the row holds one or two
		// panels.
		JPanel timePanel = new JPanel(new GridLayout(1, 0));
		date1 = new DateTimePanel(timeConModel.getStartTimeModel(), conModel.getConditionResultModel()
				.getResult().getColumnName(0), false);
		timePanel.add(date1);
		if (timeConModel.getEndTimeModel() != null) {
			date2 = new DateTimePanel(timeConModel.getEndTimeModel(), conModel.getConditionResultModel()
					.getResult().getColumnName(1), true);
			timePanel.add(date2);
		}
		return timePanel;
	}

	@Override
	public int[] getSelectedIndices() {
		return getAllIndices();
	}

	@Override
	public int[] getAllIndices() {
		// Always the single index 0, which getSelectedIndices also returns.
		return new int[] { 0 };
	}

}
