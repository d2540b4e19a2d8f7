/*
 * Edits the style of a simple point signature: symbol size, fill colour, border colour and border
 * width. Each widget model has a listener that writes its value into the edit model returned by
 * getModel(). updateView works the other way and copies the edit model's values into the widget
 * models. The constructor attaches the listeners first, then builds the two-column grid, and
 * finally calls updateView so the widgets start from the model passed in.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SimplePointSignatureStylePanel extends PointSignatureStylePanel {

  private final JComponent content;
  /**
   * Symbol size starts at 1 and ranges from 1 to 99 in steps of 1, so the spinner arrows cannot
   * reach zero.
   */
  private final SpinnerNumberModel symbolSizeModel = new SpinnerNumberModel(1, 1, 99, 1);
  private final ColorModel colorModel = new ColorModel();
  private final ColorModel borderColorModel = new ColorModel();
  /**
   * Unlike the symbol size, border width may go down to 0, which allows a point with no visible
   * outline width.
   */
  private final SpinnerNumberModel borderWidthModel = new SpinnerNumberModel(1, 0, 99, 1);

  public SimplePointSignatureStylePanel(
      PointSignatureType pointSignatureType,
      PointSignatureEditModel model) {
    super(pointSignatureType, model);
    ColorChooserButton colorChooseButton = new ColorChooserButton(colorModel,
        new DefaultColorChooserConfiguration(true));
    ColorChooserButton borderColorChooseButton = new ColorChooserButton(borderColorModel,
        new DefaultColorChooserConfiguration(true));
    // Colour changes are pushed straight into the edit model; there is no apply step, so every
    // pick in the chooser takes effect immediately.
    colorModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        getModel().setColor(colorModel.getColor());
      }
    });
    borderColorModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        getModel().setBorderColor(borderColorModel.getColor());
      }
    });
    symbolSizeModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        // The spinner holds a Number; intValue turns it into the int the edit model expects, for
        // example 12 becomes setSymbolSize(12).
        getModel().setSymbolSize(symbolSizeModel.getNumber().intValue());
      }
    });
    borderWidthModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        getModel().setBorderWidth(borderWidthModel.getNumber().intValue());
      }
    });
    // Two columns, so each label and its editor form one row, and the labels are right-aligned
    // against their editors.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(new JLabel("Symbolgröße:"), GridDialogLayoutData.RIGHT);
    panel.add(new JSpinner(symbolSizeModel));
    panel.add(new JLabel("Farbe:"), GridDialogLayoutData.RIGHT);
    panel.add(colorChooseButton.getContent());
    panel.add(new JLabel("Umrandung:"), GridDialogLayoutData.RIGHT);
    panel.add(borderColorChooseButton.getContent());
    panel.add(new JLabel("Linienstärke:"), GridDialogLayoutData.RIGHT);
    panel.add(new JSpinner(borderWidthModel));
    content = panel;
    // This runs after the listeners are attached. A SpinnerNumberModel only fires when its value
    // actually changes, so a model size of 5 moves the spinner from 1 to 5 and fires
    // setSymbolSize(5) back through getModel().
    updateView(model);
  }

  @Override
  public JComponent getContent() {
    return content;
  }

  @Override
  protected void updateView(PointSignatureEditModel model) {
    // SpinnerNumberModel.setValue takes an Object and rejects values that are not Numbers, so the
    // int is boxed first.
    symbolSizeModel.setValue(new Integer(model.getSymbolSize()));
    colorModel.setColor(model.getColor());
    borderColorModel.setColor(model.getBorderColor());
    borderWidthModel.setValue(new Integer(model.getBorderWidth()));
  }
}
