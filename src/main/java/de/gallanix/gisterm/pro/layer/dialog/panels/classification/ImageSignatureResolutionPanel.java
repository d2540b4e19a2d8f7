/*
 * Offers a combo box of fixed image resolutions, each labelled with its dpi and a scale
 * percentage, and keeps the selection in sync with an ObjectModel holding the dpi. The renderer,
 * both listeners and the initial selection are set up in fillInto, so the combo box and the model
 * are linked only after that call.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification;

import de.gallanix.lib.image.ImageResolution;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.ui.AbstractObjectUi;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class ImageSignatureResolutionPanel implements IDialogComponent {

  /**
   * Only these values can be chosen, and they are listed in ascending order.
   */
  private static final Integer[] AVAILABLE_RESOLUTIONS = new Integer[] {
      new Integer(96),
      new Integer(100),
      new Integer(192),
      new Integer(200),
      new Integer(288),
      new Integer(300),
      new Integer(360),
      new Integer(400),
      new Integer(480),
      new Integer(500),
      new Integer(600), };

  private final ObjectModel<Integer> model;
  private final JComboBox imageResolutionCombo = new JComboBox(AVAILABLE_RESOLUTIONS);
  private final JLabel label = new JLabel("Bildaufl\u00f6sung:"); //$NON-NLS-1$

  public ImageSignatureResolutionPanel(ObjectModel<Integer> model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label);
    imageResolutionCombo.setRenderer(new ObjectUiListCellRenderer(new AbstractObjectUi<Integer>() {
      @Override
      public String getLabel(Integer value) {
        // The percentage is relative to screen resolution: if the screen reports 96 dpi, the 192
        // entry shows "192 dpi (50%)" and the 288 entry shows "288 dpi (33.3%)", because the
        // pattern keeps at most one decimal.
        double scaleFactor = ((double) ImageResolution.SCREEN.getDpi()) / value.intValue();
        String scaleFactorString =
            new DecimalFormat("#0.#").format(scaleFactor * 100.0) + '%'; //$NON-NLS-1$
        return value.intValue() + " dpi (" + scaleFactorString + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
    }));
    imageResolutionCombo
        .setToolTipText("Bildaufl\u00f6sung in dpi bzw. Skalierungsfaktor in %");//$NON-NLS-1$
    panel.add(imageResolutionCombo);
    imageResolutionCombo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // Every item in the list is an Integer, and this cast relies on that.
        Integer selectedValue = ((Integer) imageResolutionCombo.getSelectedItem());
        model.setValue(selectedValue);
      }
    });
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateView();
      }
    });
    updateView();
  }

  private void updateView() {
    // A model value that is not in the list leaves the uneditable combo box on its previous
    // selection, so the view can differ from the model.
    imageResolutionCombo.setSelectedItem(model.getValue());
  }

  @Override
  public int getColumnCount() {
    // One column for the label and one for the combo box; fillInto does not use the columnCount it
    // is given.
    return 2;
  }

  public void setEnabled(boolean enabled) {
    label.setEnabled(enabled);
    imageResolutionCombo.setEnabled(enabled);
  }

  public JComponent[] getComponents() {
    return new JComponent[] { label, imageResolutionCombo };
  }

}
