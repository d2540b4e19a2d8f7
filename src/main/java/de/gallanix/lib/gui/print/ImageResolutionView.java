/*
 * Offers a labelled combo box for choosing an image resolution and keeps it in step with an
 * ObjectModel both ways. Combo actions write the selected resolution into the model, and model
 * changes select the new value in the combo. Entries are labelled through ImageResolutionObjectUi.
 * Besides giving out the label and combo separately, it acts as a smart dialog panel: it can place
 * both in a caller's grid panel, build its own two-column panel, enable or disable them together,
 * and forward selection changes to outside listeners.
 */
package de.gallanix.lib.gui.print;

import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.image.ImageResolution;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.ILabelledView;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class ImageResolutionView extends AbstractSmartDialogPanel implements ILabelledView {

  private final JLabel label;
  private final JComboBox combo;

  public ImageResolutionView(ImageResolution[] resolutions, final ObjectModel<ImageResolution> model) {
    Ensure.ensureArgumentNotNull(resolutions);
    Ensure.ensureArgumentNotNull(model);
    // The choice list is set once here and is not rebuilt by this class.
    combo = new JComboBox(resolutions);
    combo.setRenderer(new ObjectUiListCellRenderer(new ImageResolutionObjectUi()));
    combo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        model.setValue((ImageResolution) combo.getSelectedItem());
      }
    });
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        combo.setSelectedItem(model.getValue());
      }
    });
    label = new JLabel(getLibMessage("ImageResolution.Title") //$NON-NLS-1$
        + getLabelSuffix());
    // The listeners are already attached, so selecting the model's value also fires the action
    // listener, which hands the value back to the model.
    combo.setSelectedItem(model.getValue());
  }

  public JComponent getLabel() {
    return label;
  }

  public JComponent getContent() {
    return combo;
  }

  /**
   * Label and combo are switched together so the pair looks inactive as one unit.
   */
  public void setEnabled(boolean state) {
    label.setEnabled(state);
    combo.setEnabled(state);
  }

  public JComponent getAsComponent() {
    // A new two-column panel is built on each call; a Swing component has only one parent, so
    // adding the same label and combo moves them out of any panel that held them before.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(label);
    panel.add(combo);
    return panel;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label, GridDialogLayoutData.RIGHT);
    panel.add(combo);
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  /**
   * Outside listeners hear every combo action, including those caused by setSelectedItem after a
   * model change, not only the user's picks.
   */
  public void addChangeListener(final IChangeListener listener) {
    combo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        listener.stateChanged();
      }
    });
  }

  public IBasicMessage createOptionalCurrentMessage() {
    // Returns null, so this panel never supplies a current message.
    return null;
  }

  public void requestFocus() {
    combo.requestFocus();
  }
  
  private String getLibMessage(String key) {
    return LibGuiResources.getInstance().getString(key );
  }
  
  private String getLabelSuffix() {
    return ":";
  }

}
