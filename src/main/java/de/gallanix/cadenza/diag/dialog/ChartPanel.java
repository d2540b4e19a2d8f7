/*
 * Swing tab that edits the general chart options held in a DChartProperties object: an on/off
 * selector for tool tips, one for chart labels, and a scale-overrun configuration panel. The
 * constructor builds the controls first. Only then does it copy values in through setProperties,
 * which also stores the object that every selector listener writes into, so edits go directly into
 * that object. The no-argument form leaves properties unset, so setProperties must be called
 * before the user touches a control.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.ScaleOverrunConfigurationPanel;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class ChartPanel extends PropertyControlPanel {

	/**
	 * This is the object the listeners write into. It stays null until setProperties runs, and the
	 * listeners read it when an event fires, not when they are built.
	 */
	private DChartProperties properties;
	private BooleanSelector toolTipSelector;
	private BooleanSelector chartLabelSelector;
	private ScaleOverrunConfigurationPanel scaleOverrunConfigurationSelector;

	public ChartPanel() {
		this(null);
	}

	public ChartPanel(final DChartProperties properties) {
		super(getText("visualizer.chartTab"));
		// This must run before setProperties, because it creates the three selector fields that
		// setProperties fills.
		addComponent(layoutConfigurationPanel());
		if (properties != null) {
			setProperties(properties);
		}
	}

	public void setProperties(final DChartProperties properties) {
		// The field is assigned before the selectors are updated, so any listener that fires
		// during these calls writes into the new object, not the previous one. The properties
		// argument must be non-null.
		this.properties = properties;
		toolTipSelector.setBoolean(properties.showsToolTips());
		chartLabelSelector.setBoolean(properties.showsChartLabels());
		scaleOverrunConfigurationSelector.setScaleOverrunConfiguration(properties.getScaleOverrunConfiguration());
	}

	protected JComponent layoutConfigurationPanel() {
		final JPanel leftHandPanel = new JPanel(new GridDialogLayout(2, false));

		// This layout data is shared: each selector spans both columns of the left panel, so the
		// selectors stack one per row.
		final GridDialogLayoutData twoColumnData = new GridDialogLayoutData();
		twoColumnData.setHorizontalSpan(2);

		toolTipSelector = getToolTipSelector();
		leftHandPanel.add(toolTipSelector.getSelectionComponent(), twoColumnData);

		chartLabelSelector = getChartLabelSelector();
		leftHandPanel.add(chartLabelSelector.getSelectionComponent(), twoColumnData);

		// The outer grid puts the two boolean selectors on the left and the scale-overrun panel on
		// the right, with component-group spacing between them.
		final JPanel panel =
				new JPanel(new GridDialogLayout(2, true, LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities
						.getComponentGroupsSpacing()));
		panel.add(leftHandPanel, GridDialogLayoutData.FILL_HORIZONTAL);
		scaleOverrunConfigurationSelector = getScaleOverrunConfigurationSelector();
		panel.add(scaleOverrunConfigurationSelector.getSelectionComponent(), GridDialogLayoutData.FILL_HORIZONTAL);

		return panel;
	}

	private BooleanSelector getToolTipSelector() {
		final BooleanSelector selector = new BooleanSelector(getText("visualizer.showToolTip"), false);
		selector.addSelectorListener(new SelectorListener() {
			public void selectorChanged() {
				properties.showToolTips(selector.getValue());
			}
		});
		return selector;
	}

	private BooleanSelector getChartLabelSelector() {
		final BooleanSelector selector = new BooleanSelector(getText("visualizer.showChartLabels"), false);
		selector.addSelectorListener(new SelectorListener() {
			public void selectorChanged() {
				properties.showChartLabels(selector.getValue());
			}
		});
		return selector;
	}

	private ScaleOverrunConfigurationPanel getScaleOverrunConfigurationSelector() {
		// The panel starts from a fresh ScaleOverrunConfiguration; the real value arrives later
		// through setProperties.
		final ScaleOverrunConfiguration scaleOverrunConfiguration = new ScaleOverrunConfiguration();
		final ScaleOverrunConfigurationPanel selector = new ScaleOverrunConfigurationPanel(scaleOverrunConfiguration);

		selector.addSelectorListener(new SelectorListener() {
			public void selectorChanged() {
				properties.setScaleOverrunConfiguration(selector.getScaleOverrunConfiguration());
			}
		});
		return selector;
	}

}
