/*
 * Shows a dialog page for the chart area. Color buttons are bound directly to the presentation
 * model's chart area and plot area color models. Check boxes for opacity and the axis bounding box
 * copy each click into the model. The check boxes exist only after createContent, which ends by
 * loading their state from the model.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.lib.resources.IResources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class ChartAreaDialogPage extends AbstractDialogPage {

	private final static IResources RESOURCES = VisualizerChartResources
			.getInstance();
	/**
	 * Fixed page message; createCurrentMessage returns it whatever the input, so the message never
	 * changes while the page is open.
	 */
	private final static IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
			"Bitte wählen Sie die Eigenschaften für die Diagramm-Fläche");
	private final static String TITLE = RESOURCES
			.getString("visualizer.chartAreaTab");

	private final ChartAreaPresentationModel model;
	private JCheckBox opaqueCheckBox;
	private JCheckBox showAxisBoundariesCheckBox;

	public ChartAreaDialogPage(
			final ChartAreaPresentationModel presentationModel) {
		super(DEFAULT_MESSAGE);
		model = presentationModel;
	}

	@Override
	public IBasicMessage createCurrentMessage() {
		return DEFAULT_MESSAGE;
	}

	@Override
	public String getTitle() {
		return TITLE;
	}

	@Override
	public JComponent createContent() {

		final ColorChooserButton chartAreaColorButton = new ColorChooserButton(
				model.getChartAreaColorModel());
		final ColorChooserButton plotAreaColorButton = new ColorChooserButton(
				model.getPlotAreaColorModel());

		// Spans both grid columns, so each check box takes a full row below the label and button
		// pairs.
		final GridDialogLayoutData twoColumnLayoutData = new GridDialogLayoutData();
		twoColumnLayoutData.setHorizontalSpan(2);

		opaqueCheckBox = new JCheckBox(RESOURCES.getString(
				"visualizer.opaque"));
		showAxisBoundariesCheckBox = new JCheckBox(RESOURCES.getString(
				"visualizer.showAxisBB"));

		// Two columns: a right-aligned label in the first and its color button in the second.
		final JPanel panel = new JPanel(new GridDialogLayout(2, false));
		panel.add(new JLabel(RESOURCES.getString(
				"visualizer.chartAreaColor")),
				GridDialogLayoutData.RIGHT);
		panel.add(chartAreaColorButton.getContent());
		panel.add(new JLabel(RESOURCES.getString(
				"visualizer.plotAreaColor")),
				GridDialogLayoutData.RIGHT);
		panel.add(plotAreaColorButton.getContent());
		panel.add(opaqueCheckBox, twoColumnLayoutData);
		panel.add(showAxisBoundariesCheckBox, twoColumnLayoutData);

		// Action events come only from user clicks, not from setSelected, so updateView does not
		// write back into the model.
		opaqueCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				model.setOpaque(opaqueCheckBox.isSelected());
			}
		});

		showAxisBoundariesCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				model.setAxisBoundariesVisible(showAxisBoundariesCheckBox
						.isSelected());
			}
		});

		updateView();
		return panel;
	}

	/**
	 * Needs the check box fields set by createContent; called before that, it would hit null
	 * fields.
	 */
	private void updateView() {
		opaqueCheckBox.setSelected(model.isOpaque());
		showAxisBoundariesCheckBox.setSelected(model.isAxisBoundariesVisible());
	}

}
