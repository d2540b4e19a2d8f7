/*
 * Builds a Swing form for the header settings from the model interface: a foreground color row and
 * a titled font chooser row. Each row goes to a SelectableChangeComponentBuilder together with its
 * matching changed-flag model. The panel keeps no state beyond the model, so every widget reads
 * and writes the shared models.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.global;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.lib.gui.color.ColorView;

import javax.swing.JComponent;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.component.SelectableChangeComponentBuilder;
import net.gallanix.commons.swing.fontchooser.view.FontChooserPanel;

public class GlobalMapChartHeaderPropertiesPanel  {

	private final IGlobalMapChartHeaderPropertiesModel model;

	public GlobalMapChartHeaderPropertiesPanel(
			final IGlobalMapChartHeaderPropertiesModel model) {
		this.model = model;
	}

	/**
	 * Each call creates new widgets bound to the same models.
	 */
	public JComponent createContent() {
		final SelectableChangeComponentBuilder changeComponentBuilder = new SelectableChangeComponentBuilder();
		final String foregroundColorLabel = VisualizerChartResources
				.getInstance().getString("visualizer.foregroundColor")
				+ ":";
		changeComponentBuilder.addRow(new ColorView(foregroundColorLabel,
				model.getFontColorModel(),
				new DefaultColorChooserConfiguration()), model
				.getFontColorChangedModel());
		final String fontTitle = VisualizerChartResources.getInstance()
				.getString("visualizer.font");
		final TitledPanel fontPanel = new TitledPanel(fontTitle,
				new FontChooserPanel(model.getFontModel()).getContent());
		// addRow takes a container, so the font panel built above is wrapped and returned
		// unchanged on every getContent call.
		changeComponentBuilder.addRow(new IComponentContainer() {
			@Override
			public JComponent getContent() {
				return fontPanel;
			}
		}, model.getFontChangedModel());
		return changeComponentBuilder.getContent();
	}

	
}
