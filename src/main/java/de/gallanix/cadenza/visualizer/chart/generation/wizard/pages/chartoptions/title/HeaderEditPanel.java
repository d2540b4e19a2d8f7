/*
 * Builds a titled editor for one header (text, font, foreground color and an optional background)
 * and keeps its controls and a DHeaderProperties object in sync in both directions. Each control's
 * listener writes its value straight into the properties. A property-change listener on the
 * properties reloads all controls through updateFromProperties, which also runs once during
 * construction to fill them. Empty text is the way to hide the header: typing sets visibility from
 * whether the text is non-empty, and a hidden header shows an empty field.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.title;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.visualizer.pro.variable.VariablePanelUtilities;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.FontChooserButton;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class HeaderEditPanel {

  private final JTextField textField;
  private final DHeaderProperties properties;
  private final ColorModel foregroundColorModel;
  private final JComponent content;
  private final FontModel fontModel;
  private final ColorModel backgroundColorModel;
  /**
   * Its selection mirrors the opaque flag, and it also enables or disables the background color
   * chooser.
   */
  private JCheckBox backgroundColorCheckBox;

  public HeaderEditPanel(String title, ITableAttributeDescription[] attributes, DHeaderProperties properties) {
    Ensure.ensureArgumentNotNull(title);
    Ensure.ensureArgumentNotNull(attributes);
    Ensure.ensureArgumentNotNull(properties);
    this.properties = properties;

    textField = new JTextField(15);

    foregroundColorModel = new ColorModel();
    foregroundColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        properties.setForegroundColor(foregroundColorModel.getColor());
      }
    });
    backgroundColorModel = new ColorModel();
    backgroundColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        properties.setBackgroundColor(backgroundColorModel.getColor());
      }
    });
    fontModel = new FontModel();
    fontModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        properties.setFont(fontModel.getFont());
      }
    });

    backgroundColorCheckBox = new JCheckBox("Hintergrund:");
    // An action listener fires only on user clicks, not on setSelected, so reloading in
    // updateFromProperties does not write the opaque flag back.
    backgroundColorCheckBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        properties.setOpaque(backgroundColorCheckBox.isSelected());
      }
    });

    final ColorChooserButton foregroundColorChooserButton = new ColorChooserButton(foregroundColorModel,
        new DefaultColorChooserConfiguration(true));
    final ColorChooserButton backgroundColorChooserButton = new ColorChooserButton(backgroundColorModel,
        new DefaultColorChooserConfiguration(true));
    // The background color chooser is enabled only while the checkbox is selected.
    ToggleComponentEnabler.connect(backgroundColorCheckBox, backgroundColorChooserButton.getContent());
    final FontChooserButton fontChooserButton = new FontChooserButton(fontModel);

    textField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void removeUpdate(final DocumentEvent e) {
        updateProperties();
      }

      @Override
      public void insertUpdate(final DocumentEvent e) {
        updateProperties();
      }

      @Override
      public void changedUpdate(final DocumentEvent e) {
        updateProperties();
      }

      // Visibility is set before the text. For example, typing "A" into an empty field sets
      // visible to true and then the text to "A". Deleting the last character sets visible to
      // false and the text to "".
      private void updateProperties() {
        final String chartTitle = textField.getText();
        properties.setVisible(chartTitle.length() != 0);
        properties.setText(chartTitle);
      }
    });
    this.properties.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        // Visibility events are skipped so that the controls are not reloaded between setVisible
        // and setText in updateProperties. At that point they would be loaded from the old text
        // while the user is still editing the field.
        if (!"visible".equals(evt.getPropertyName())) {
          updateFromProperties();
        }
      }
    });
    // Fills the controls from the properties passed in, before any user edits.
    updateFromProperties();

    // A three-column grid: the text field spans two columns next to its label, the font row holds
    // the color and font choosers, and the background row holds the checkbox and its chooser.
    final JPanel panel = new JPanel(new GridDialogLayout(3, false));
    panel.add(new JLabel("Text:"), GridDialogLayoutData.RIGHT);
    final GridDialogLayoutData data = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    data.setHorizontalSpan(2);
    panel.add(VariablePanelUtilities.addVariablesButton(this.textField, attributes), data);
    panel.add(new JLabel("Schrift:"), GridDialogLayoutData.RIGHT);
    panel.add(foregroundColorChooserButton.getContent());
    panel.add(fontChooserButton.getContent());
    panel.add(backgroundColorCheckBox, GridDialogLayoutData.RIGHT);
    panel.add(backgroundColorChooserButton.getContent());
    content = new TitledPanel(title, panel);
  }

  private void updateFromProperties() {
    // A hidden header is shown as an empty field, whatever text the properties still hold.
    final String title = properties.isVisible() ? properties.getText() : "";
    // The field is written only when its text differs. A text change that comes from typing then
    // does not write back into the document while it is still notifying listeners, which Swing
    // rejects with an IllegalStateException.
    if (!textField.getText().equals(title)) {
      textField.setText(title);
    }
    this.foregroundColorModel.setColor(properties.getForegroundColor());
    this.backgroundColorModel.setColor(properties.getBackgroundColor());
    this.fontModel.setFont(properties.getFont());
    this.backgroundColorCheckBox.setSelected(this.properties.isOpaque());
  }

  public JComponent getContent() {
    return content;
  }

  public void requestFocus() {
    textField.requestFocus();
  }

}
