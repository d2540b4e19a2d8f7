/*
 * Edits one DateModel through year, month and day choosers, hour, minute and second spin fields,
 * and a combo of presets such as now or last month. Changes flow both ways: each chooser's
 * property listener calls updateModel when its new value differs from the model, and the model's
 * listener calls updateView, which copies differing model values into the choosers and clears the
 * combo. A preset writes into the model through a Calendar: the chain yearAction, monthAction,
 * dayAction fills the date fields from coarse to fine, and the endDate flag decides whether fields
 * set to a bound get their largest or smallest value.
 */
package de.gallanix.cadenza.selection.pro.view.condition.date;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lib.common.model.date.DateModel;
import de.gallanix.lib.common.model.date.DateModelEvent;
import de.gallanix.lib.common.model.date.DateModelListener;
import de.gallanix.lib.gui.calendar.JDayChooser;
import de.gallanix.lib.gui.calendar.JHourChooser;
import de.gallanix.lib.gui.calendar.JMinuteChooser;
import de.gallanix.lib.gui.calendar.JMonthChooser;
import de.gallanix.lib.gui.calendar.JSecondChooser;
import de.gallanix.lib.gui.calendar.JSpinField;
import de.gallanix.lib.gui.calendar.JYearChooser;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class DateTimePanel extends JPanel {

	private static final IResources resources = SelectionProResources.getInstance();

	/**
	 * These resource strings are both the combo entries and the keys comboAction matches, so each
	 * preset's label is also its identifier.
	 */
	private static final String NOW = resources.getString("DateConditionView.now");
	private static final String TODAY = resources.getString("DateConditionView.today");
	private static final String YESTERDAY = resources.getString("DateConditionView.yesterday");
	private static final String THIS_MONTH = resources.getString("DateConditionView.thisMonth");
	private static final String LAST_MONTH = resources.getString("DateConditionView.lastMonth");
	private static final String THIS_YEAR = resources.getString("DateConditionView.thisYear");
	private static final String LAST_YEAR = resources.getString("DateConditionView.lastYear");

	private static Logger logger = Logging.getLogger(DateConditionView.class);

	/**
	 * Shared by every chooser listener, updateView, updateModel and the presets; initGUI registers
	 * a listener on it.
	 */
	private DateModel model;

	/**
	 * True for the end of a range, where presets fill the fields they set to a bound with maximums
	 * such as 23:59:59 rather than minimums such as 00:00:00.
	 */
	private boolean endDate;

	private JYearChooser yearChooser;
	private JMonthChooser monthChooser;
	private JDayChooser dayChooser;
	/**
	 * Typed as JSpinField so updateView and updateModel can read all three time fields through
	 * getValue.
	 */
	private JSpinField hourChooser;
	private JSpinField minuteChooser;
	private JSpinField secondChooser;
	private JComboBox timeCombo;

	/**
	 * The label becomes the titled border; initGUI runs first and already copies the model's
	 * values into the choosers.
	 */
	public DateTimePanel(DateModel model, String label, boolean endDate) {
		super(new BorderLayout());
		this.model = model;
		this.endDate = endDate;
		initGUI();
		setBorder(BorderFactory.createTitledBorder(ConditionView.getDefaultBorder(), label));
	}

	private void initGUI() {
		// One column stacks the year/month row, the day chooser, the optional time row and the
		// preset row.
		JPanel panel = new JPanel(new GridDialogLayout(1, false));
		// Three columns: the month chooser spans two and the year chooser takes the third.
		JPanel yearMonthPanel = new JPanel(new GridDialogLayout(3, true));
		monthChooser = new JMonthChooser();
		// Disabled date fields are hidden, not left out, so updateView and updateModel can still
		// read them.
		monthChooser.setVisible(model.getDateConfiguration().isMonthEnabled());
		GridDialogLayoutData monthData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
		monthData.setHorizontalSpan(2);
		yearMonthPanel.add(monthChooser.getContent(), monthData);
		yearChooser = new JYearChooser();
		yearChooser.setVisible(model.getDateConfiguration().isYearEnabled());
		yearMonthPanel.add(yearChooser, GridDialogLayoutData.FILL_HORIZONTAL);
		panel.add(yearMonthPanel, GridDialogLayoutData.FILL_HORIZONTAL);

		dayChooser = new JDayChooser();
		dayChooser.setVisible(model.getDateConfiguration().isDayEnabled());
		dayChooser.setFont(dayChooser.getFont());
		panel.add(dayChooser, GridDialogLayoutData.FILL_BOTH);
		yearChooser.setDayChooser(dayChooser);
		monthChooser.setDayChooser(dayChooser);

		// One column per enabled time field plus one for the label; with hour and minute enabled
		// the time row gets 3 columns.
		int colCount = 0;
		if (model.getDateConfiguration().isHourEnabled()) {
			colCount++;
		}
		if (model.getDateConfiguration().isMinuteEnabled()) {
			colCount++;
		}
		if (model.getDateConfiguration().isSecondEnabled()) {
			colCount++;
		}

		JPanel timePanel = new JPanel(new GridDialogLayout(colCount + 1, false));

		// The time row, label included, is only added when at least one time field is enabled.
		if (model.getDateConfiguration().isHourEnabled() || model.getDateConfiguration().isMinuteEnabled() || model.getDateConfiguration().isSecondEnabled()) {
			timePanel.add(new JLabel(resources.getString("DateConditionView.timeColon")));
			panel.add(timePanel, GridDialogLayoutData.FILL_HORIZONTAL);
		}

		// All three spin fields are created even when hidden, because updateView and updateModel
		// access each of them unconditionally.
		hourChooser = new JHourChooser();
		if (model.getDateConfiguration().isHourEnabled()) {
			timePanel.add(hourChooser, GridDialogLayoutData.FILL_HORIZONTAL);
		}

		minuteChooser = new JMinuteChooser();
		if (model.getDateConfiguration().isMinuteEnabled()) {
			timePanel.add(minuteChooser, GridDialogLayoutData.FILL_HORIZONTAL);
		}

		secondChooser = new JSecondChooser();
		if (model.getDateConfiguration().isSecondEnabled()) {
			timePanel.add(secondChooser, GridDialogLayoutData.FILL_HORIZONTAL);
		}

		JPanel comboPanel = new JPanel(new GridDialogLayout(2, false));
		comboPanel.add(new JLabel(resources.getString("DateConditionView.pointOfTime")));

		Vector<String> items = new Vector<String>();
		// The blank entry is what updateView selects, so the combo shows no preset after a model
		// change.
		items.addElement("");
		items.addElement(NOW);
		// Presets appear only for enabled date fields, while the entry for now is always offered.
		if (model.getDateConfiguration().isDayEnabled()) {
			items.addElement(TODAY);
			items.addElement(YESTERDAY);
		}
		if (model.getDateConfiguration().isMonthEnabled()) {
			items.addElement(THIS_MONTH);
			items.addElement(LAST_MONTH);
		}
		if (model.getDateConfiguration().isYearEnabled())

		{
			items.addElement(THIS_YEAR);
			items.addElement(LAST_YEAR);
		}
		timeCombo = new JComboBox<String>(items);
		timeCombo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String item = (String) timeCombo.getSelectedItem();
				comboAction(item);
				// updating the model resets the combo via updateView, so restore the chosen item
				timeCombo.setSelectedItem(item);
			}
		});
		comboPanel.add(timeCombo, GridDialogLayoutData.FILL_HORIZONTAL);

		panel.add(comboPanel, GridDialogLayoutData.FILL_HORIZONTAL);

		this.add(panel, BorderLayout.CENTER);

		// Each chooser listener reacts only to its own property and calls updateModel only when
		// the value differs from the model, so values that updateView just copied from the model
		// are not written back.
		yearChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("year")) {
					int year = (Integer) e.getNewValue();
					logger.debug("Year: " + year);
					if (year != model.getYear()) {
						updateModel();
					}
				}
			}
		});

		monthChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("month")) {
					int month = (Integer) e.getNewValue();
					if (month != model.getMonth()) {
						updateModel();
					}
				}
			}
		});

		dayChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("day")) {
					int day = (Integer) e.getNewValue();
					if (day != model.getDay()) {
						updateModel();
					}
				}
			}
		});

		hourChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("hour")) {
					int hour = (Integer) e.getNewValue();
					if (hour != model.getHour()) {
						updateModel();
					}
				}
			}
		});

		minuteChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("minute")) {
					int minute = (Integer) e.getNewValue();
					if (minute != model.getMinute()) {
						updateModel();
					}
				}
			}
		});

		secondChooser.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent e) {
				if (e.getPropertyName().equals("second")) {
					int second = (Integer) e.getNewValue();
					if (second != model.getSecond()) {
						updateModel();
					}
				}
			}
		});

		// Every model change notification refreshes all choosers and clears the preset combo.
		model.addDateModelListener(new DateModelListener() {

			@Override
			public void dateValueChanged(DateModelEvent e) {
				updateView();
			}
		});

		// Fills the choosers from the model once all listeners are attached; the chooser listeners
		// then see values equal to the model and do not write back.
		updateView();

	}

	/**
	 * The comparisons leave choosers that already match untouched; the last step shows the blank
	 * combo entry again.
	 */
	private void updateView() {
		if (yearChooser.getYear() != model.getYear()) {
			yearChooser.setYear(model.getYear());
		}
		if (monthChooser.getMonth() != model.getMonth()) {
			monthChooser.setMonth(model.getMonth());
		}
		if (dayChooser.getDay() != model.getDay()) {
			dayChooser.setDay(model.getDay());
		}
		if (hourChooser.getValue() != model.getHour()) {
			hourChooser.setValue(model.getHour());
		}
		if (minuteChooser.getValue() != model.getMinute()) {
			minuteChooser.setValue(model.getMinute());
		}
		if (secondChooser.getValue() != model.getSecond()) {
			secondChooser.setValue(model.getSecond());
		}

		timeCombo.setSelectedItem("");
	}

	/**
	 * Reads all six choosers, hidden ones included, and writes into the model only the fields that
	 * differ from it.
	 */
	private void updateModel() {
		if (yearChooser.getYear() != model.getYear()) {
			model.setYear(yearChooser.getYear());
		}
		if (monthChooser.getMonth() != model.getMonth()) {
			model.setMonth(monthChooser.getMonth());
		}
		if (dayChooser.getDay() != model.getDay()) {
			model.setDay(dayChooser.getDay());
		}
		if (hourChooser.getValue() != model.getHour()) {
			model.setHour(hourChooser.getValue());
		}
		if (minuteChooser.getValue() != model.getMinute()) {
			model.setMinute(minuteChooser.getValue());
		}
		if (secondChooser.getValue() != model.getSecond()) {
			model.setSecond(secondChooser.getValue());
		}
	}

	/**
	 * Matches the selected label against the preset strings; the blank entry matches none and
	 * leaves the model unchanged.
	 */
	private void comboAction(String item) {
		if (item.equals(NOW)) {
			nowAction();
		}
		else if (item.equals(TODAY)) {
			todayAction();
		}
		else if (item.equals(YESTERDAY)) {
			yesterdayAction();
		}
		else if (item.equals(THIS_MONTH)) {
			thisMonthAction();
		}
		else if (item.equals(LAST_MONTH)) {
			lastMonthAction();
		}
		else if (item.equals(THIS_YEAR)) {
			thisYearAction();
		}
		else if (item.equals(LAST_YEAR)) {
			lastYearAction();
		}
	}

	/**
	 * Takes the current time and lets dayAction set year, month and day, then treats each time
	 * field the way the chain treats date fields: an enabled field keeps the current value and
	 * sets enable, a disabled one gets its maximum only for an end panel with some coarser field
	 * enabled, otherwise its minimum.
	 */
	private void nowAction() {
		Calendar cal = Calendar.getInstance();

		boolean enable = dayAction(cal);

		if (model.getDateConfiguration().isHourEnabled()) {
			enable = true;
		}
		else {
			// With no field enabled at all, enable stays false, so even an end panel gets hour 0
			// here.
			if (endDate && enable) {
				cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			}
			else {
				cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));

		// Example at 14:37:22 with hour enabled and minute and second disabled: an end panel
		// stores 14:59:59, a start panel 14:00:00.
		if (model.getDateConfiguration().isMinuteEnabled()) {
			enable = true;
		}
		else {
			if (endDate && enable) {
				cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			}
			else {
				cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			}
		}
		model.setMinute(cal.get(Calendar.MINUTE));

		if (model.getDateConfiguration().isSecondEnabled()) {
			enable = true;
		}
		else {
			if (endDate && enable) {
				cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
			}
			else {
				cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
			}
		}
		model.setSecond(cal.get(Calendar.SECOND));
	}

	/**
	 * The date comes from the chain, while the time is forced to the day's bounds whatever the
	 * time configuration: 23:59:59 for an end panel, 00:00:00 for a start panel.
	 */
	private void todayAction() {
		Calendar cal = Calendar.getInstance();

		dayAction(cal);

		if (endDate) {
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	private void yesterdayAction() {
		Calendar cal = Calendar.getInstance();
		// Calendar.add also adjusts larger fields, so on the first of a month this gives the last
		// day of the previous month, changing the year when needed.
		cal.add(Calendar.DAY_OF_MONTH, -1);

		dayAction(cal);

		if (endDate) {
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	/**
	 * Sets year and month through monthAction, then day and time to the month's bounds; the last
	 * day comes from getActualMaximum, so it ranges from 28 to 31 depending on the month.
	 */
	private void thisMonthAction() {
		Calendar cal = Calendar.getInstance();

		monthAction(cal);

		if (endDate) {
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		model.setDay(cal.get(Calendar.DAY_OF_MONTH));
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	private void lastMonthAction() {
		Calendar cal = Calendar.getInstance();
		// Calendar.add on MONTH keeps the day valid, for example the 31st becomes the 30th when
		// the previous month has 30 days, before the day is overwritten below.
		cal.add(Calendar.MONTH, -1);

		monthAction(cal);

		if (endDate) {
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		model.setDay(cal.get(Calendar.DAY_OF_MONTH));
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	/**
	 * Sets the year through yearAction and every finer field to the year's bounds: the last day of
	 * the last month at 23:59:59 for an end panel, or the first day of the first month at 00:00:00
	 * for a start panel.
	 */
	private void thisYearAction() {
		Calendar cal = Calendar.getInstance();

		yearAction(cal);

		if (endDate) {
			cal.set(Calendar.MONTH, cal.getActualMaximum(Calendar.MONTH));
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.MONTH, cal.getActualMinimum(Calendar.MONTH));
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		// The model receives Calendar's zero-based month, so January is 0 and the last month is
		// 11.
		model.setMonth(cal.get(Calendar.MONTH));
		model.setDay(cal.get(Calendar.DAY_OF_MONTH));
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	private void lastYearAction() {
		Calendar cal = Calendar.getInstance();
		// Only the year moves back; month, day and time are then overwritten with that year's
		// bounds.
		cal.add(Calendar.YEAR, -1);

		yearAction(cal);

		if (endDate) {
			cal.set(Calendar.MONTH, cal.getActualMaximum(Calendar.MONTH));
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		}
		else {
			cal.set(Calendar.MONTH, cal.getActualMinimum(Calendar.MONTH));
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		}
		model.setMonth(cal.get(Calendar.MONTH));
		model.setDay(cal.get(Calendar.DAY_OF_MONTH));
		model.setHour(cal.get(Calendar.HOUR_OF_DAY));
		model.setMinute(cal.get(Calendar.MINUTE));
		model.setSecond(cal.get(Calendar.SECOND));
	}

	// Returns whether this field or a coarser one is enabled in the model.
	private boolean yearAction(Calendar cal) {
		// Year has nothing coarser, so only the year's own setting can make enable true.
		boolean enable = false;
		if (model.getDateConfiguration().isYearEnabled()) {
			enable = true;
		}
		else {
			// A disabled year is overwritten in the calendar before being read back into the
			// model.
			cal.set(Calendar.YEAR, 0);
		}
		model.setYear(cal.get(Calendar.YEAR));
		return enable;
	}

	/**
	 * Runs yearAction first, then the month rule: an enabled month keeps its value, a disabled one
	 * becomes 11 for an end panel when the year is enabled, else 0. Example: an end panel with
	 * year enabled and month disabled gets the year's last month; with the year disabled too it
	 * gets month 0.
	 */
	private boolean monthAction(Calendar cal) {
		boolean enable = yearAction(cal);

		if (model.getDateConfiguration().isMonthEnabled()) {
			enable = true;
		}
		else {
			if (endDate && enable) {
				cal.set(Calendar.MONTH, cal.getActualMaximum(Calendar.MONTH));
			}
			else {
				cal.set(Calendar.MONTH, cal.getActualMinimum(Calendar.MONTH));
			}
		}
		model.setMonth(cal.get(Calendar.MONTH));
		return enable;
	}

	/**
	 * The same rule one level finer, on top of monthAction: a disabled day becomes the month's
	 * last day only for an end panel with year or month enabled, otherwise the first day. Each
	 * level writes its field into the model even when that field is enabled.
	 */
	private boolean dayAction(Calendar cal) {
		boolean enable = monthAction(cal);
		if (model.getDateConfiguration().isDayEnabled()) {
			enable = true;
		}
		else {
			if (endDate && enable) {
				cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
			else {
				cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
		}
		model.setDay(cal.get(Calendar.DAY_OF_MONTH));
		return enable;
	}

}
