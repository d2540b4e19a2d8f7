/*
 * Shows a labelled combo box of image color spaces and keeps its selection in step with an
 * ObjectModel both ways. The constructor fills the combo and installs a renderer that labels
 * entries through ImageColorSpaceObjectUi. It then wires a combo action listener that writes the
 * selection into the model, and a model change listener that selects the model's value in the
 * combo. The label and combo are given out separately or added as two cells to a grid dialog
 * panel.
 */
package de.gallanix.lib.gui.print;

import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.ILabelledView;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class ImageColorSpaceView implements ILabelledView, IDialogComponent {

  private final JLabel label;
  private final DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
  private final JComboBox combo = new JComboBox(comboModel);

  public ImageColorSpaceView(
      final ImageColorSpace[] colorSpaces,
      final ObjectModel<ImageColorSpace> model) {
    Ensure.ensureArgumentNotNull(colorSpaces);
    Ensure.ensureArgumentNotNull(model);
    // The list is filled before the listeners are attached, so populating it cannot push a
    // selection into the model.
    setColorSpaces(colorSpaces);
    combo.setRenderer(new ObjectUiListCellRenderer(new ImageColorSpaceObjectUi()));
    combo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        model.setValue((ImageColorSpace) combo.getSelectedItem());
      }
    });
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        // Model changes made elsewhere show up in the combo, but a non-editable combo ignores a
        // value that is not in its list.
        combo.setSelectedItem(model.getValue());
      }
    });
    label = new JLabel(LibGuiResources.getInstance().getString("ImageColorSpace.Title") //$NON-NLS-1$
        + ":"); //$NON-NLS-1$
    // Selecting the model's value also fires the combo's action event, so the listener above hands
    // the selection back to the model.
    combo.setSelectedItem(model.getValue());
  }

  public JComponent getLabel() {
    return label;
  }

  public JComponent getContent() {
    return combo;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label, GridDialogLayoutData.RIGHT);
    panel.add(combo);
  }

  @Override
  public int getColumnCount() {
    // Matches the two cells fillInto adds: a right-aligned label, then the combo.
    return 2;
  }

  public void setColorSpaces(final ImageColorSpace[] supportedColorSpaces) {
    // Clearing the list also drops the current selection.
    comboModel.removeAllElements();
    addImageColorSpaces(supportedColorSpaces);
    // With zero or one choice there is nothing to pick, so the combo is disabled; a single
    // supported color space stays shown but greyed out.
    combo.setEnabled(comboModel.getSize() > 1);
  }

  private void addImageColorSpaces(ImageColorSpace[] colorSpaces) {
    for (ImageColorSpace imageColorSpace : colorSpaces) {
      comboModel.addElement(imageColorSpace);
    }
  }
}
