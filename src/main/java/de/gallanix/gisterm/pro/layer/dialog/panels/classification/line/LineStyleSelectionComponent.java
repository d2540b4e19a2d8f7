/*
 * Offers a titled component with an action, labelled "Eigenschaften...", that opens a user dialog
 * for a line's style properties. Each time the action runs, a fresh edit model is built around the
 * given properties, together with an empty placeholder preview and the dialog configuration, and
 * the dialog is then shown.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.EnableButtonComponent;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class LineStyleSelectionComponent extends EnableButtonComponent {

	public LineStyleSelectionComponent(
			final LineSketchGraphicsProperties lineStyleProperties, 
			final IImagedSignatureEditConfiguration  configuration) {
		// Uses a default German title and otherwise behaves the same as the three-argument
		// constructor.
		this("Georeferenzlinie", lineStyleProperties, configuration);
	}

	public LineStyleSelectionComponent(
			final String title, 
			final LineSketchGraphicsProperties lineStyleProperties, 
			final IImagedSignatureEditConfiguration  configuration) {
		// The action captures the properties and configuration, so every dialog opened from this
		// component edits the same properties object.
		super(
				title, 
				new SmartAction("Eigenschaften...") {
					protected void execute(Component parentComponent) {
						showLineStyleDialog(parentComponent, lineStyleProperties, configuration);
					}
				});
	}

	private static void showLineStyleDialog(
			Component parentComponent,
			LineSketchGraphicsProperties lineStyleProperties,
			IImagedSignatureEditConfiguration configuration) {
		// A new edit model is created per invocation rather than shared between dialogs.
		LineStyleEditModel model = new LineStyleEditModel(lineStyleProperties);
		// The placeholder returns a new empty panel on each call; the edit panel asks for it once,
		// when it lays out its main panel.
		IComponentContainer previewComponent = new IComponentContainer(){
			public JComponent getContent() {
				return new JPanel();
			}
		};
		LineStyleDialogConfiguration styleDialog = new LineStyleDialogConfiguration(model, previewComponent, configuration);
		// The dialog is built around the configuration, which carries the single line style page.
		UserDialog dialog = new UserDialog(parentComponent, styleDialog);
		dialog.show();
	}
}
