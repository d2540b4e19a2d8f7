/*
 * Header tab of the map chart dialog. createContent puts a header text field across the top, a
 * titled font chooser below it and a titled panel with visibility, opacity, colours and position
 * beside that. Each widget is built on one of the observable models of
 * IMapChartHeaderPropertiesModel, and the position combo box is kept in step with the position
 * model in both directions.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.fontchooser.view.FontChooserPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.text.TextWidgetFactory;

public class MapChartHeaderPropertiesDialogPage extends AbstractChartPropertiesDialogPage {

  private final IMapChartHeaderPropertiesModel model;

  public MapChartHeaderPropertiesDialogPage(IMapChartHeaderPropertiesModel model) {
    super(new BasicMessage(
        "Nehmen Sie die Einstellungen f\u00fcr die \u00dcberschrift des angew\u00e4hlten Kartodiagramm vor"));
    this.model = model;
  }

  @Override
  public String getTitle() {
    return VisualizerChartResources.getInstance().getString("visualizer.header");
  }
  
  @Override
  public JComponent createContent() {
    JPanel topPanel = createTopPanel();
    JPanel leftPanel = createMiscellaneousPanel();
    JPanel fontPanel = createFontPanel();

    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    // The text row spans both columns; the next two adds take one cell each, so the font panel
    // lands in the first column and the miscellaneous panel in the second.
    panel.add(topPanel,
        GridDialogLayoutUtilities.createHorizontalSpanData(GridDialogLayoutData.FILL_HORIZONTAL, 2));
    panel.add(fontPanel, GridDialogLayoutData.FILL_BOTH);
    panel.add(leftPanel, GridDialogLayoutData.FILL_BOTH);
    return panel;
  }

  /**
   * Always returns the fixed default message, independent of the entered values.
   */
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }
  
  private JPanel createFontPanel() {
    FontChooserPanel fontChooserPanel = new FontChooserPanel(model.getFontModel());
    return new TitledPanel(getString("visualizer.font"), fontChooserPanel.getContent());
  }

  private JPanel createMiscellaneousPanel() {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    // A separate copy of FILL_HORIZONTAL spanning two columns, so that each of the two check boxes
    // takes a full row; the label and widget pairs after them fill one cell each.
    GridDialogLayoutData bothColumnData = new GridDialogLayoutData(
        GridDialogLayoutData.FILL_HORIZONTAL);
    bothColumnData.setHorizontalSpan(2);
    panel.add(createCheckBox(getString("visualizer.visible"), model.getVisibleModel()),
        bothColumnData);
    panel.add(createCheckBox(getString("visualizer.opaque"), model.getOpaqueModel()),
        bothColumnData);

    panel.add(new JLabel(getString("visualizer.backgroundColor")));
    panel.add(new ColorChooserButton(model.getBackgroundColorModel()).getContent());
    panel.add(new JLabel(getString("visualizer.foregroundColor")));
    panel.add(new ColorChooserButton(model.getForegroundColorModel()).getContent());

    panel.add(new JLabel(getString("visualizer.position")));
    panel.add(createPositionWidget());
    // The title of this panel is a fixed literal rather than a resource lookup.
    return new TitledPanel("Sonstiges", panel);
  }
  
  private JPanel createTopPanel() {
    JPanel topPanel = new JPanel(new GridDialogLayout(2, false));
    topPanel.add(new JLabel(getString("visualizer.headerText") + ":"));
    JTextField textWidget = TextWidgetFactory.createTextField(model.getTextModel());
    topPanel.add(textWidget, GridDialogLayoutData.FILL_HORIZONTAL);
    return topPanel;
  }
  
  private JComboBox createPositionWidget() {
    final DPositionModel positionModel = model.getPositionModel();
    final JComboBox widget = new JComboBox(DPosition.getAll());
    // The change listener pushes model updates into the combo box, and the action listener below
    // writes the user's choice back; when the choice is the instance the model already holds,
    // setValue returns without firing, which ends the echo between the two.
    positionModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        widget.setSelectedItem(positionModel.getValue());
      }
    });
    // The initial selection is made before the action listener is attached, so showing the current
    // value does not write it back to the model.
    widget.setSelectedItem(positionModel.getValue());
    widget.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        positionModel.setValue((DPosition)widget.getSelectedItem());
      }
    });
    return widget;
  }

}
