/*
 * Edits the style of a character point signature: its colour plus the rotation angle, character
 * code and font held in a FontSignatureChooserModel. Listeners on each sub-model push every change
 * into the edit model returned by getModel(), and updateView copies the edit model back into those
 * sub-models. The layout is assembled by a GridDialogPanelBuilder from two parts. The first is an
 * inline two-column colour row; the second is the four-column FontSignatureChooserComponent, which
 * shares the same FontSignatureChooserModel instance, so its widgets feed these listeners.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureEditModel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureStylePanel;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class CharacterPointSignatureStylePanel extends PointSignatureStylePanel {

  private final JComponent content;
  private final ColorModel colorModel = new ColorModel();
  private final FontSignatureChooserModel fontSignatureModel = new FontSignatureChooserModel();

  public CharacterPointSignatureStylePanel(PointSignatureEditModel model) {
    super(PointSignatureType.CHARACTER, model);
    final ColorChooserButton colorChooseButton = new ColorChooserButton(colorModel,
        new DefaultColorChooserConfiguration(true));
    // The listener is registered on the button's model, but the handler reads colorModel, which is
    // the model the button was constructed with.
    colorChooseButton.getModel().addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        getModel().setColor(colorModel.getColor());
      }
    });
    fontSignatureModel.getRotateAngleModel().addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        getModel().setRotateAngle(fontSignatureModel.getRotateAngleModel().getNumber().intValue());
      }
    });
    fontSignatureModel.getAsciiCodeModel().addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        // The spinner allows 0 to 65535, which is exactly the range of char, so the cast maps
        // every allowed value one to one onto a character.
        getModel().setAsciiCode((char) fontSignatureModel.getAsciiCodeModel().getNumber().intValue());
      }
    });
    fontSignatureModel.getFontModel().addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        getModel().setFont((fontSignatureModel.getFontModel().getFont()));
      }
    });
    final JLabel colorLabel = new JLabel("Farbe:");
    GridDialogPanelBuilder builder = new GridDialogPanelBuilder();
    // Inline dialog component for the colour row. It declares two columns so the builder can match
    // it against the four-column font component.
    builder.add(new IDialogComponent() {

      @Override
      public void fillInto(JPanel panel, int columnCount) {
        panel.add(colorLabel, GridDialogLayoutData.RIGHT);
        panel.add(colorChooseButton.getContent());
      }

      @Override
      public int getColumnCount() {
        return 2;
      }

    });
    builder.add(new FontSignatureChooserComponent(fontSignatureModel));
    content = builder.createPanel();
    updateView(model);
  }

  @Override
  public JComponent getContent() {
    return content;
  }

  @Override
  protected void updateView(PointSignatureEditModel model) {
    // Each setter here may fire the matching listener from the constructor, which writes the value
    // back into getModel().
    fontSignatureModel.getRotateAngleModel().setValue(new Integer(model.getRotateAngle()));
    colorModel.setColor(model.getColor());
    fontSignatureModel.getFontModel().setFont(model.getFont());
    // The char from the edit model widens to its int code before boxing, matching the Integer
    // values the spinner holds.
    fontSignatureModel.getAsciiCodeModel().setValue(new Integer(model.getAsciiCode()));
  }

}
