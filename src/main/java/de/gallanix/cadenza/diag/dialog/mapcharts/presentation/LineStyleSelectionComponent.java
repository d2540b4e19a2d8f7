/*
 * Specializes EnableButtonComponent for the coordinate line. The check box text comes from the
 * resources, and the button opens a line style dialog that edits the given
 * LineSketchGraphicsProperties object directly.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.line.LineStyleDialogConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.line.LineStyleEditModel;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

/**
 * Allows to show the coordinate line and to choose its style.
 */
public class LineStyleSelectionComponent extends EnableButtonComponent {

	private final static IResources RESOURCES = VisualizerChartResources
			.getInstance();

	public LineStyleSelectionComponent(
			final LineSketchGraphicsProperties lineStyleProperties) {
		// The action is created inside the super call, where no instance member can be used yet,
		// so it captures the constructor argument and calls a static helper.
		super(RESOURCES.getString("visualizer.showCoordinateLine"),
				new SmartAction("Eigenschaften...") {
					@Override
					protected void execute(final Component parentComponent) {
						showLineStyleDialog(parentComponent,
								lineStyleProperties);
					}
				});
	}

	private static void showLineStyleDialog(final Component parentComponent,
			final LineSketchGraphicsProperties properties) {
		// The edit model wraps the properties passed in, which in MapChartDialogPage are the
		// presentation model's copy, so changes stay there until applied.
		final LineStyleEditModel model = new LineStyleEditModel(properties);
		// The style dialog gets an empty panel as its preview area, a new one for each getContent
		// call.
		final IComponentContainer previewComponent = new IComponentContainer() {
			@Override
			public JComponent getContent() {
				return new JPanel();
			}
		};
		final LineStyleDialogConfiguration styleDialog = new LineStyleDialogConfiguration(
				model, previewComponent, IImagedSignatureEditConfiguration.WITHOUT_IMAGES);
		final UserDialog dialog = new UserDialog(parentComponent, styleDialog);
		dialog.show();
	}
}
