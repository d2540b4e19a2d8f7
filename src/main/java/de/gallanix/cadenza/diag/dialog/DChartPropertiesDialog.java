/*
 * Modal dialog that edits a DChart through tabs for groups and series, chart options, chart area,
 * header and footer, and legend, with each panel bound to the matching part of the chart.
 * Construction stores the chart and builds the panels once. Each show or showDialog then rebuilds
 * the group panel through initVisualization, which for map charts shows that panel alone instead
 * of the tabs. Hiding closes dialogs opened from the group panel and returns to the first tab, and
 * the update methods push new property objects into panels that are already built.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import net.gallanix.commons.swing.util.GuiUtilities;

public class DChartPropertiesDialog extends StandardDialog {

	private DChart chart;

	private ChartPanel chartPanel;
	private ChartAreaPanel chartAreaPanel;
	private HeaderFooterPanel headerFooterPanel;
	private GroupManagementPanel groupPanel;
	private LegendPanel legendPanel;
	private MapChartsPanel mapChartsPanel;

	private JPanel contentPanel;
	private JTabbedPane tabbedPane;

	public DChartPropertiesDialog(final JFrame parent, final DChart dChart) {
		super(parent);
		init(dChart);
	}

	public DChartPropertiesDialog(final JDialog parent, final DChart dChart) {
		super(parent);
		init(dChart);
	}

	private void init(final DChart dChart) {
		setTitle(getText("visualizer.userDialogTitle"));
		setModal(true);
		// The chart is set before buildContentPane because every build method reads it.
		this.chart = dChart;
		addContentPanel(buildContentPane());
	}

	public static DChartPropertiesDialog createFor(
			final Component parentComponent,
			final DChart chart) {
		final Window parentWindow = GuiUtilities.getWindowForComponent(parentComponent);
		// The owner is the window that holds parentComponent; when that window is neither a
		// JDialog nor a JFrame, a new JFrame owns the dialog instead.
		if (parentWindow instanceof JDialog) { return new DChartPropertiesDialog((JDialog)parentWindow, chart); }
		if (parentWindow instanceof JFrame) { return new DChartPropertiesDialog((JFrame)parentWindow, chart); }
		return new DChartPropertiesDialog(new JFrame(), chart);
	}

	public JPanel buildContentPane() {
		contentPanel = new JPanel(new BorderLayout());
		tabbedPane = new JTabbedPane(SwingConstants.TOP);
		buildGroupsAndSeriesPanel();

		buildChartPanel();
		buildChartAreaPanel();
		buildHeaderFooterPanel();
		buildLegendPanel();
		buildMapChartsPanel();

		// The group panel must stay at index 0, because initVisualization replaces the component
		// at that index and hide selects it again.
		tabbedPane.add(getText("visualizer.groupManagementTab"), groupPanel);
		tabbedPane.add(getText("visualizer.chartTab"), chartPanel);
		tabbedPane.add(getText("visualizer.chartAreaTab"), chartAreaPanel);
		tabbedPane.add(getText("visualizer.headerFooterTab"), headerFooterPanel);
		tabbedPane.add(getText("visualizer.legendTab"), legendPanel);

		tabbedPane.setSelectedIndex(0);
		contentPanel.add(tabbedPane, BorderLayout.CENTER);
		return contentPanel;
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}

	private MapChartsPanel buildMapChartsPanel() {
		mapChartsPanel = new MapChartsPanel(chart);
		return mapChartsPanel;
	}

	private HeaderFooterPanel buildHeaderFooterPanel() {
		final DHeaderProperties headerProperties = chart.getHeaderProperties();
		final DHeaderProperties footerProperties = chart.getFooterProperties();
		headerFooterPanel = new HeaderFooterPanel(headerProperties, footerProperties);
		return headerFooterPanel;
	}

	private ChartPanel buildChartPanel() {
		final DChartProperties properties = chart.getChartProperties();
		chartPanel = new ChartPanel(properties);
		return chartPanel;
	}

	private ChartAreaPanel buildChartAreaPanel() {
		chartAreaPanel = new ChartAreaPanel(chart);
		return chartAreaPanel;
	}

	private GroupManagementPanel buildGroupsAndSeriesPanel() {
		groupPanel = new GroupManagementPanel(chart, this);
		return groupPanel;
	}

	private LegendPanel buildLegendPanel() {
		final DLegendProperties properties = chart.getLegendProperties();
		legendPanel = new LegendPanel(properties);
		return legendPanel;
	}

	@Override
	public void showDialog(final Component component) {
		initVisualization();
		super.showDialog(component);
	}

	@Override
	public void show() {
		initVisualization();
		super.show();
		// After showing, the tabs are invalidated and the tree is revalidated, so the group panel
		// swapped in by initVisualization gets laid out.
		tabbedPane.invalidate();
		validateTree();
	}

	@Override
	public void hide() {
		// Dependent dialogs are disposed before this one hides. Resetting to index 0 afterwards
		// means the next opening starts on the group tab.
		groupPanel.disposeDependingDialogs();
		super.hide();
		tabbedPane.setSelectedIndex(0);
	}

	/**
	 * Creates a new group panel each time; for non-map charts it replaces the panel in the group
	 * tab.
	 */
	public void initVisualization() {
		// A fresh panel is built on each call and replaces the field, so the previous group panel
		// is dropped from both layouts below.
		buildGroupsAndSeriesPanel();
		// This clears whatever an earlier call left in the content panel, either the tab pane or a
		// lone group panel, before one of them is added back.
		contentPanel.removeAll();
		// Map charts only offer the group panel, all other types get the full tab set
		if (chart.getCurrentVisualizationType() == DChartVisualizationType.MAP_CHART) {
			contentPanel.add(groupPanel, BorderLayout.CENTER);
		} else {
			tabbedPane.setComponentAt(0, groupPanel);
			contentPanel.add(tabbedPane, BorderLayout.CENTER);
		}
	}

	public void updateChartProperties(final DChartProperties properties) {
		chartPanel.setProperties(properties);
	}

	public void updateChartAreaProperties() {
		// The stored chart is handed to the panel again; no new chart is taken here.
		chartAreaPanel.setChart(chart);
	}

	public void updateFooterProperties(final DHeaderProperties properties) {
		headerFooterPanel.setFooterProperties(properties);
	}

	public void updateHeaderProperties(final DHeaderProperties properties) {
		headerFooterPanel.setHeaderProperties(properties);
	}

	public void updateLegendProperties(final DLegendProperties properties) {
		legendPanel.setProperties(properties);
	}

	public void updateLocations(final DLocations chartProperties) {
	}

	public void updateDataSeriesGroup(final DDataSeriesGroup group) {
		groupPanel.updateDataSeriesGroup(group);
	}
}
