/*
 * Binds a combo box listing every LineStyle to a LineStyleModel in both directions: a selection
 * sets the model's style, and each model change reselects the matching item.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public class LineStyleCombo {

  private final JComboBox comboBox;
  private final LineStyleModel model;

  public LineStyleCombo(final LineStyleModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    comboBox = new JComboBox<LineStyle>(LineStyle.getAll());
    comboBox.setRenderer(new LineStyleCellRenderer());
    comboBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        LineStyleCombo.this.model
            .setLineStyle((LineStyle) comboBox.getSelectedItem());
      }
    });
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateView();
      }
    });
    // Shows the model's initial style; any action event this raises writes back the same style,
    // which setLineStyle ignores, so no change event follows.
    updateView();
  }

  private void updateView() {
    comboBox.setSelectedItem(model.getLineStyle());
  }

  public JComponent getContent() {
    return comboBox;
  }

  public void requestFocus() {
    comboBox.requestFocus();
  }
}
