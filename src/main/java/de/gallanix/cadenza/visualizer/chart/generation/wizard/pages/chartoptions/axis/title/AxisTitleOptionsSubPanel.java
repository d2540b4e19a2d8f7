/*
 * Edits the title of one axis. It has a text field with a variables button, a font chooser and a
 * check box that rotates the title. initializeFromData copies the description, rotation and font
 * from a settings object into these inputs, and saveDataToModel writes them back to the same kind
 * of object. The Swing content is built lazily and is wrapped in a titled border that uses the
 * heading given to the constructor.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.title;

import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.AbstractAxisOptionsPanel;
import de.gallanix.cadenza.visualizer.pro.variable.VariablePanelUtilities;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.FontChooserButton;
import net.gallanix.commons.swing.fontchooser.view.button.IconFontChooserButtonConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

public class AxisTitleOptionsSubPanel extends AbstractAxisOptionsPanel {

  private final JTextField descriptionTextField = new JTextField(15);
  private final FontModel descriptionFontModel = new FontModel();
  private final JCheckBox descriptionRotationCheckBox = new JCheckBox("Titel drehen");

  private final ITableAttributeDescription[] attributes;
  /**
   * Used as the heading of the titled border around the content.
   */
  private final String panelTitel;

  private JPanel content;

  public AxisTitleOptionsSubPanel(
      ITableAttributeDescription[] attributes,
      String panelTitel) {
    this.attributes = attributes;
    this.panelTitel = panelTitel;
    // All three inputs are registered through the inherited input-changed helpers: the check box
    // as an action source, the text field and the font model as change sources. Listeners added
    // through the base class therefore hear about edits to any of them.
    addInputChangedActionListener(descriptionRotationCheckBox);
    addInputChangedListener(descriptionTextField);
    addInputChangedListener(descriptionFontModel);
  }

  @Override
  protected void updateEnabled() {
  }

  /**
   * Built on the first call and cached. Calling it again returns the same titled panel.
   */
  public Component getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }

  private JPanel createContent() {
    // The grid has three columns: label, text field with variables button, and font button. The
    // check box spans all three columns on its own row.
    final int columnCount = 3;
    JPanel panel = new JPanel(
        new GridDialogLayout(columnCount, false, LayoutUtilities.getComponentSpacing(), 1));

    panel.add(new JLabel("Titel:"), GridDialogLayoutData.RIGHT);
    // The helper is given the text field and the attributes, and the component it returns is the
    // one placed in the grid.
    panel.add(VariablePanelUtilities.addVariablesButton(descriptionTextField, attributes),
        GridDialogLayoutData.FILL_HORIZONTAL);

    FontChooserButton fontChooserButton = new FontChooserButton(descriptionFontModel,
        new IconFontChooserButtonConfiguration());
    AbstractButton button = fontChooserButton.getContent();
    // The font chooser button is given the toolbar button styling before it is added to the panel.
    ToolBarUtilities.configureToolBarButton(button);
    panel.add(button, -1);

    GridDialogLayoutData allColumnsData = new GridDialogLayoutData();
    allColumnsData.setHorizontalSpan(columnCount);
    panel.add(descriptionRotationCheckBox, allColumnsData);

    return new TitledPanel(panelTitel, panel);
  }

  /**
   * The check box is selected only when the stored rotation is ROTATE_270, so any other rotation
   * value loads as unchecked.
   */
  public void initializeFromData(AbstractAxisSettings axisSettings) {
    descriptionTextField.setText(axisSettings.getDescription());
    descriptionRotationCheckBox
        .setSelected(axisSettings.getDescriptionRotation() == DRotation.ROTATE_270);
    descriptionFontModel.setFont(axisSettings.getFontDescription());
  }

  /**
   * Rotation is saved as ROTATE_270 or ROTATE_NONE only. For example, a setting that had another
   * rotation becomes ROTATE_NONE after a load-save round trip with the box unchecked.
   */
  public void saveDataToModel(AbstractAxisSettings axisSettings) {
    axisSettings.setDescription(descriptionTextField.getText());
    axisSettings
        .setDescriptionRotation(
            descriptionRotationCheckBox.isSelected() ? DRotation.ROTATE_270 : DRotation.ROTATE_NONE);
    axisSettings.setFontDescription(
        descriptionFontModel.getFontDescription());
  }

  /**
   * Always returns null; no validation is done on the title inputs.
   */
  public IBasicMessage getCurrentErrorMessage() {
    return null;
  }

  public void requestFocus() {
    descriptionTextField.requestFocus();
  }

}
