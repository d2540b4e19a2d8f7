/*
 * Shows a slider with a percentage label for one transparency value and exposes it as a fraction
 * between 0 and 1. The slider and the label share a bounded range model from 0 to 100, and a
 * change listener on that model rewrites the label on every move.
 */
package de.gallanix.cadenza.core.gui.color;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class GlobalTransparencyChooser {
  /**
   * Arguments are value 0, extent 0, minimum 0 and maximum 100, so the slider starts at 0.
   */
  private final DefaultBoundedRangeModel globalTransparencyModel = new DefaultBoundedRangeModel(0, 0, 0, 100);
  private final JComponent content;

  public GlobalTransparencyChooser() {
    final JLabel globalTransparencyLabel = new JLabel("100%");
    globalTransparencyModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(final ChangeEvent e) {
        updateLabel(globalTransparencyLabel);
      }
    });
    // Three columns hold the caption, the slider and the percentage label.
    final JPanel panel = new JPanel(new GridDialogLayout(3, false));
    panel.add(new JLabel("Globale Transparenz:"));
    panel.add(new JSlider(globalTransparencyModel), GridDialogLayoutData.FILL_HORIZONTAL);
    GridDialogLayoutData layoutData = new GridDialogLayoutData();
    layoutData.setWidthHint(40);
    panel.add(globalTransparencyLabel, layoutData);
    // Replaces the placeholder text "100%" with the model's actual starting value, "0%".
    updateLabel(globalTransparencyLabel);
    content = panel;
  }

  private void updateLabel(JLabel globalTransparencyLabel) {
    globalTransparencyLabel.setText(globalTransparencyModel.getValue() + "%");
  }

  public JComponent getContent() {
    return content;
  }

  public void setValue(double transparency) {
    // Truncates toward zero, so 0.255 becomes 25 and reads back as 0.25; DefaultBoundedRangeModel
    // clamps values outside 0..100.
    globalTransparencyModel.setValue((int) (100 * transparency));
  }

  public double getValue() {
    return globalTransparencyModel.getValue() / 100.;
  }
}
