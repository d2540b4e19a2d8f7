/*
 * Builds the map charts tab: check boxes with style buttons for the coordinate line and point,
 * check boxes for series in the legend and chart labels, and a scale overrun selector. Line and
 * point flags reach the GeoReferencePresentationModel through listeners on the components'
 * BooleanModels. The legend and label check boxes and the scale overrun panel write to
 * MapChartPresentationModel. createContent assigns every widget field and attaches all listeners,
 * and only then calls updateView to load the current values.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.dialog.selector.ScaleOverrunConfigurationPanel;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureEditModel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureStyleDialogConfiguration;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class MapChartDialogPage extends AbstractDialogPage {
	private final static IResources RESOURCES = VisualizerChartResources
			.getInstance();
	private final static IBasicMessage DEFAULT_MESSAGE = new BasicMessage("Bitte wählen Sie die Eigenschaften für die Karto-Diagramme");
	private final static String TITLE = RESOURCES.getString("visualizer.mapChartsTab");

	private final MapChartPresentationModel presentationModel;

	private JCheckBox showSeriesInLegendCheckBox;
	private JCheckBox showChartLabelsCheckBox;
	/**
	 * These four fields are set only in createContent, which updateView and the listeners rely on.
	 */
	private BooleanModel showLineCheckBoxModel;
	private BooleanModel showPointCheckBoxModel;


	public MapChartDialogPage(final MapChartPresentationModel presentationModel) {
		super(DEFAULT_MESSAGE);
		this.presentationModel = presentationModel;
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
		// Receives the geo model's copy of the line style, so its dialog edits that copy.
		final EnableButtonComponent showLineComponent = new LineStyleSelectionComponent(
				getGeoReferencePresentationModel().getLineStyleProperties());
		showLineCheckBoxModel = showLineComponent.getCheckBoxModel();

		// Unlike the line variant, this action calls an instance method that fetches the point
		// style properties when clicked.
		final EnableButtonComponent showPointComponent = new EnableButtonComponent(
				RESOURCES.getString("visualizer.showCoordinatePoint"),
				new SmartAction("Eigenschaften...") {
					@Override
					protected void execute(final Component parentComponent) {
						showPointStyleDialog(parentComponent);
					}
				});
		showPointCheckBoxModel = showPointComponent.getCheckBoxModel();
		// Created without a span here; the span of two is set below before its first use, and the
		// same object serves all three full-width rows.
		final GridDialogLayoutData twoColumnLayoutData = new GridDialogLayoutData();

		showSeriesInLegendCheckBox = new JCheckBox(RESOURCES.getString("visualizer.showLegendList"));
		showChartLabelsCheckBox = new JCheckBox(RESOURCES.getString("visualizer.showChartLabels"));

		// Read once to fill the panel; afterwards every selector change pushes the panel's
		// configuration back into the presentation model.
		ScaleOverrunConfiguration scaleOverrunConfiguration = presentationModel
				.getScaleOverrunConfiguration();
		final ScaleOverrunConfigurationPanel scaleOverrunPanel = new ScaleOverrunConfigurationPanel(
				scaleOverrunConfiguration);
		scaleOverrunPanel.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				presentationModel.setScaleOverrunConfiguration(scaleOverrunPanel
						.getScaleOverrunConfiguration());
				
			}
		});
		
		// The same count goes to the layout and to fillInto, so each EnableButtonComponent row
		// fills exactly two columns, check box in one and button in the other.
		final int columnCount = 2;
		final JPanel panel = new JPanel(new GridDialogLayout(columnCount, false));
		showLineComponent.fillInto(panel, columnCount);
		showPointComponent.fillInto(panel, columnCount);
		twoColumnLayoutData.setHorizontalSpan(columnCount);
		panel.add(showSeriesInLegendCheckBox, twoColumnLayoutData);
		panel.add(showChartLabelsCheckBox, twoColumnLayoutData);
		panel.add(scaleOverrunPanel.getSelectionComponent(), twoColumnLayoutData);

		// Listens on the BooleanModel rather than the check box, so it also reacts to values set
		// in code, such as in updateView, not only to clicks.
		showLineCheckBoxModel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				getGeoReferencePresentationModel().setLineVisible(
						showLineCheckBoxModel.getValue());
			}
		});
		showPointCheckBoxModel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				getGeoReferencePresentationModel().setPointVisible(
						showPointCheckBoxModel.getValue());
			}
		});

		showSeriesInLegendCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				presentationModel.setSeriesInLegendVisible(showSeriesInLegendCheckBox
						.isSelected());
			}
		});

		showChartLabelsCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				presentationModel.setChartLabelsVisible(showChartLabelsCheckBox
						.isSelected());
			}
		});

		// Runs after the listeners are attached. The line and point values pass through the model
		// listeners back into the geo model unchanged. setSelected on the two plain check boxes
		// fires no action event, so it writes nothing.
		updateView();
		return panel;
	}

	/**
	 * Fetched from the presentation model on each use rather than kept in a field.
	 */
	private GeoReferencePresentationModel getGeoReferencePresentationModel() {
		return presentationModel.getGeoReferencePresentationModel();
	}

	private void updateView() {
		showLineCheckBoxModel.setValue(getGeoReferencePresentationModel().isLineVisible());
		showPointCheckBoxModel.setValue(getGeoReferencePresentationModel().isPointVisible());
		showSeriesInLegendCheckBox.setSelected(presentationModel.isSeriesInLegendVisible());
		showChartLabelsCheckBox.setSelected(presentationModel.isChartLabelsVisible());
	}

	/**
	 * Edits the geo model's point style copy in place; the change reaches the real properties only
	 * through applyChanges.
	 */
	private void showPointStyleDialog(final Component parentComponent) {
		final PointSketchGraphicsProperties properties = getGeoReferencePresentationModel().getPointStyleProperties();
		final PointSignatureEditModel model = new PointSignatureEditModel(
				properties);
		final IComponentContainer previewComponent = new IComponentContainer() {
			@Override
			public JComponent getContent() {
				return new JPanel();
			}
		};
		final PointSignatureStyleDialogConfiguration styleDialog = new PointSignatureStyleDialogConfiguration(
				model, IImagedSignatureEditConfiguration.WITHOUT_IMAGES, previewComponent);
		final UserDialog dialog = new UserDialog(parentComponent, styleDialog);
		dialog.show();
	}
}
