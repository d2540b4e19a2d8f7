/*
 * Builds the group tab of a chart properties dialog. A combo box picks one data-series group of
 * the chart, and every other control reads or edits whichever group is selected at the moment it
 * acts. The series-definition selector, the axis buttons, the data viewer and the chart-type
 * button all go through getSelectedGroup, so a new selection retargets them without rebuilding
 * them. Changes that affect the group's series end in refreshConfiguration, which discards the
 * series list selector and builds a new one from the selected group. updateDataSeriesGroup lets
 * outside code push a changed group back into the tab.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.dialog.selector.ChartTypeSelector;
import de.gallanix.cadenza.diag.dialog.selector.DataSeriesSelector;
import de.gallanix.cadenza.diag.dialog.selector.DataViewer;
import de.gallanix.cadenza.diag.dialog.selector.OrthogonalDirectionSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.lib.gui.layout.HIGConstraints;
import de.gallanix.lib.gui.layout.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.gallanix.commons.swing.action.SmartAction;

/**
 * This panel shows all information that are related to chart type or group. This includes all
 * information used to select or edit a DDataSeriesGroup.
 */
public class GroupManagementPanel extends PropertyControlPanel {

	private DChart chart;
	private JComboBox groups; // select group
	private DChartPropertiesDialog userDialog;
	private OrthogonalDirectionSelector orthogonalDirection;
	private ChartTypeSelector chartType;
	/**
	 * Replaced by a new instance on every refresh; the chart-type button reads this instance's
	 * current selection when clicked.
	 */
	private DataSeriesSelector dataSeries;
	private JComponent configurationPanel;
	private HIGConstraints constraints = new HIGConstraints();

	public GroupManagementPanel(DChart chart, DChartPropertiesDialog userDialog) {
		super(getText("visualizer.groupManagementTab")); //$NON-NLS-1$
		this.chart = chart;
		this.userDialog = userDialog;
		// layoutConfigurationPanel already stores the new panel in this field before it adds the
		// series selector, and updateDataSeriesSelector needs that; this assignment stores the
		// same panel again.
		configurationPanel = layoutConfigurationPanel();
		addComponent(configurationPanel);
	}

	protected JComponent layoutConfigurationPanel() {
		// Columns 2, 4 and 6 hold content and the odd columns are PADDING gaps; column 6 starts at
		// 200 pixels.
		int[] width = { PADDING, 0, PADDING, 0, PADDING, 200, PADDING };
		// Content rows 2, 4, 6 and 8, with a GAP before the chart-type row; the series list in
		// column 6 spans rows 4 to 8 beside the three stacked controls.
		int[] height = { PADDING, 0, PADDING, 0, PADDING, 0, GAP, 0, PADDING };
		HIGLayout layout = new HIGLayout(width, height);
		layout.setColumnWeight(4, 1);
		layout.setColumnWeight(6, 1);
		// Assigned to the field, not a local, because updateDataSeriesSelector at the end of this
		// method adds to the field.
		configurationPanel = new JPanel(layout);
		configurationPanel.add(new JLabel(getText("visualizer.group")), //$NON-NLS-1$
				constraints.rc(2, 2, "l")); //$NON-NLS-1$
		// The combo box is created first because the direction selector and the series selector
		// built below read its selection. A new combo box selects its first item, so the chart
		// needs at least one group here.
		configurationPanel.add(getGroupChoice(), constraints.rc(2, 4, "lr")); //$NON-NLS-1$
		configurationPanel.add(getShowDataButton(), constraints.rc(2, 6, "r")); //$NON-NLS-1$
		configurationPanel.add(getOrthogonalDirectionPanel(), constraints.rcwh(
				4, 2, 3, 1));
		configurationPanel.add(getEditAxisButton(), constraints.rcwh(6, 2, 3, 1));
		configurationPanel.add(getChartTypeSelector(), constraints.rcwh(8, 2, 3,
				1));
		updateDataSeriesSelector();
		return configurationPanel;
	}

	private JPanel getEditAxisButton() {
		JPanel panel = new JPanel(new GridLayout(1, 2));
		panel.add(getEditXAxisButton());
		panel.add(getEditYAxisButton());
		return panel;
	}

	protected void updateDataSeriesSelector() {
		// Null only on the first call, from the layout; afterwards the old list is removed so that
		// its cell holds a single component.
		if (dataSeries != null)
			configurationPanel.remove(dataSeries.getComponent());
		configurationPanel.add(getDataSeriesSelector().getComponent(),
				constraints.rcwh(4, 6, 1, 5));
	}

	private JComboBox getGroupChoice() {
		groups = new JComboBox(chart.getDataSeriesGroups().toArray());
		groups.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Brings the direction selector in line with the newly chosen group before the
				// series list is rebuilt for that group.
				orthogonalDirection.setOrthogonalDirection(getSelectedGroup()
						.getOrthogonalDirection());
				refreshConfiguration();
			}
		});
		return groups;
	}

	private DDataSeriesGroup getSelectedGroup() {
		return (DDataSeriesGroup) groups.getSelectedItem();
	}

	private DataSeriesSelector getDataSeriesSelector() {
		dataSeries = new DataSeriesSelector(getSelectedGroup()
				.getDataSeries());
		return dataSeries;
	}

	private JButton getShowDataButton() {
		JButton button = new JButton(new SmartAction(
				getText("visualizer.showData")) { //$NON-NLS-1$
			@Override
			protected void execute(Component parentComponent) {
				// Resolved when clicked, so the viewer shows the data source of whichever group is
				// selected then.
				DataViewer
						.showDataDialog(parentComponent, getSelectedGroup()
								.getDataManager().getDataSource());
			}
		});

		return button;
	}

	private JButton getEditYAxisButton() {
		return new JButton(new SmartAction(
				getText("visualizer.editYAxis")) { //$NON-NLS-1$
			@Override
			protected void execute(Component parentComponent) {
				AxisPropertyDialog dialog = AxisPropertyDialog.createFor(
						parentComponent, ContentPanel
								.getText("visualizer.editYAxis"), //$NON-NLS-1$
						getSelectedGroup().getYAxis().getProperties(),
						isMapChart());
				// Registered with this panel before it is shown; pack sizes it to its content
				// first.
				GroupManagementPanel.this.addDependingDialog(dialog);
				dialog.pack();
				dialog.showDialog(parentComponent);
			}
		});
	}

	private JButton getEditXAxisButton() {
		return new JButton(new SmartAction(
				getText("visualizer.editXAxis")) { //$NON-NLS-1$
			@Override
			protected void execute(Component parentComponent) {
				AxisPropertyDialog dialog = AxisPropertyDialog.createFor(
						parentComponent, ContentPanel
								.getText("visualizer.editColumnXAxis"), //$NON-NLS-1$
						getSelectedGroup().getXAxis().getProperties(),
						isMapChart());
				GroupManagementPanel.this.addDependingDialog(dialog);
				dialog.pack();
				dialog.showDialog(parentComponent);
			}
		});
	}

	private boolean isMapChart() {
		return chart.getCurrentVisualizationType() == DChartVisualizationType.MAP_CHART;
	}

	private JButton getChartTypeSelector() {
		final JButton button = new JButton(
				getText("visualizer.setChartTypeForSelection")); //$NON-NLS-1$
		this.chartType = new ChartTypeSelector();
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// A partial selection may be set to "none" but not 100% stacked; 100% stacking is
				// only offered when the whole group changes.
				boolean noneAllowed = true;
				boolean stackedAllowed = false;
				DDataSeries[] seriesToChange = dataSeries.getSelectedSeries();
				// if nothing or all curves are selected change all
				if (seriesToChange.length == 0
						|| seriesToChange.length == getSelectedGroup()
								.getDataSeriesCount()) {
					// Example: in a group of four series, picking two keeps just those two and
					// allows "none". Picking zero or all four changes all four and offers 100%
					// stacking instead of "none".
					seriesToChange = getSelectedGroup().getDataSeries();
					noneAllowed = false;
					stackedAllowed = true;
				}
				chartType.initSelectionFor(button, userDialog,
						getSelectedGroup(), seriesToChange, noneAllowed,
						stackedAllowed);
			}
		});
		chartType.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				DDataSeries[] selectedSeries = chartType
						.getSelectedDataSeries();

				// setChartType takes positions within the group, so each chosen series is turned
				// into its index in the selected group.
				int[] curves = new int[selectedSeries.length];
				for (int index = 0; index < selectedSeries.length; index++)
					curves[index] = getSelectedGroup().getDataSeriesIndex(
							selectedSeries[index]);
				DChartType type = chartType.getChartType();
				getSelectedGroup().setChartType(type, curves);
				// When the selector does not allow it, the type's stored 100% setting is left as
				// it is.
				if (chartType.is100PercentChangeAllowed())
					getSelectedGroup().getChartTypeProperties(type)
							.set100Percent(chartType.is100Percent());
				refreshConfiguration();
			}
		});
		return button;
	}

	private JPanel getOrthogonalDirectionPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new TitledBorder(getText("visualizer.seriesDefinedBy"))); //$NON-NLS-1$
		panel.add(getDataSeriesDefinitionPanel(), BorderLayout.CENTER);
		return panel;
	}

	private JPanel getDataSeriesDefinitionPanel() {
		orthogonalDirection = new OrthogonalDirectionSelector(
				getSelectedGroup().getOrthogonalDirection());
		orthogonalDirection.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				// Followed by a rebuild so that the series list is read again from the group.
				getSelectedGroup().setOrthogonalDirection(
						orthogonalDirection.getOrthogonalDirection());
				refreshConfiguration();
			}
		});
		return orthogonalDirection.getPanel();
	}

	/**
	 * Rebuilds the series list from the selected group, marks it and the layout panel invalid,
	 * then validates this panel's tree so the new list is laid out at once.
	 */
	private void refreshConfiguration() {
		updateDataSeriesSelector();
		dataSeries.getComponent().invalidate();
		configurationPanel.invalidate();
		validateTree();
	}

	public void updateDataSeriesGroup(DDataSeriesGroup group) {
		// Compared by identity: an update for a group other than the one shown is ignored, because
		// any other group is read again when it is selected.
		if (group == getSelectedGroup()) {
			orthogonalDirection.setOrthogonalDirection(group
					.getOrthogonalDirection());
			refreshConfiguration();
		}
	}

}
