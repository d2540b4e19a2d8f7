/*
 * First tab of the map chart dialog, editing chart-wide settings: a background colour chooser and
 * check boxes for opacity and for showing chart labels. The widgets are built on the shared model
 * objects of MapChartPropertiesModel, so edits land in that model, and its commitToProperties
 * later writes them out.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class MapChartGlobalPropertiesDialogPage extends AbstractChartPropertiesDialogPage {

  private final MapChartPropertiesModel model;

  public MapChartGlobalPropertiesDialogPage(MapChartPropertiesModel model) {
    super(
        new BasicMessage(
            "Nehmen Sie die Einstellungen f\u00fcr das angew\u00e4hlte Kartodiagramm vor"));
    this.model = model;
  }

  @Override
  public String getTitle() {
    return VisualizerChartResources.getInstance().getString("visualizer.chartTab");
  }
  
  /**
   * Always reports the fixed default message, whatever the widget state.
   */
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  public JComponent createContent() {
    // Two columns: each label goes in the first column and its colour chooser in the second.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());

    // The check boxes use this data to span both columns, so each one takes a whole row.
    GridDialogLayoutData bothColumnData = GridDialogLayoutUtilities.createHorizontalSpanData(
        GridDialogLayoutData.FILL_HORIZONTAL, 2);
    panel.add(new JLabel(getString("visualizer.backgroundColor")));
    panel.add(new ColorChooserButton(model.getChartBackgroundColorModel()).getContent());

    panel.add(createCheckBox(getString("visualizer.opaque"), model.getChartOpaqueModel()),
        bothColumnData);

    panel.add(createCheckBox(getString("visualizer.showChartLabels"),
        model.getShowChartLabelModel()), bothColumnData);

    return panel;
  }
}
