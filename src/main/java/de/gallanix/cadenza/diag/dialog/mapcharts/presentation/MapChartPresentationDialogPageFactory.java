/*
 * Builds the presentation dialog as one tabbed page titled "Präsentation" holding a chart area
 * page and a map charts page. Both pages read and write the same MapChartPresentationModel, the
 * first through its chart area sub-model.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.TabbedAggregationDialogPage;

public class MapChartPresentationDialogPageFactory {

	public IDialogPage createPresentationDialogPage(
			final MapChartPresentationModel mapChartPresentationModel) {
		return new TabbedAggregationDialogPage("Präsentation",
				createDialogPages(mapChartPresentationModel));
	}

	public IDialogPage[] createDialogPages(
			final MapChartPresentationModel model) {
		return new IDialogPage[] {
				new ChartAreaDialogPage(model.getChartAreaPresentationModel()),
				new MapChartDialogPage(model) };
	}
}
