/*
 * Binds a LineStyleEditModel to three controls in both directions: a line width spinner (1 to 10)
 * and combos for the start and end line decorations. Each control has its own view model. That
 * view model's listener writes every user change into the edit model. A listener on the edit model
 * runs updateView, which copies the model's values back into those view models. The controls are
 * laid out as label/control pairs in a two-column grid and are enabled or disabled together.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.decoration.LineDecorationCombo;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.decoration.LineDecorationModel;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class NormalLineStylePanel implements IDialogComponent {

  private final LineStyleEditModel model;

  private final SpinnerNumberModel lineWidthModel;

  private final LineDecorationModel startDecorationModel;
  private final LineDecorationModel endDecorationModel;
  private final LineDecorationCombo startDecorationCombo;
  private final LineDecorationCombo endDecorationCombo;

  private final JLabel lineWidthLabel;
  private final JSpinner lineWidthSpinner;

  private final JLabel startDecorationLabel;
  private final JLabel endDecorationLabel;

  public NormalLineStylePanel(LineStyleEditModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    // Value 1, minimum 1, maximum 10, step 1. The starting value is replaced by the model's width
    // in the updateView call at the end of the constructor.
    this.lineWidthModel = new SpinnerNumberModel(1, 1, 10, 1);

    // Each decoration model is seeded from the edit model's current decoration, so the combos show
    // the right entry as soon as they are created.
    startDecorationModel = new LineDecorationModel(model.getStartLineDecoration());
    endDecorationModel = new LineDecorationModel(model.getEndLineDecoration());
    startDecorationCombo = new LineDecorationCombo(startDecorationModel);
    endDecorationCombo = new LineDecorationCombo(endDecorationModel);

    lineWidthLabel = new JLabel("Breite:");
    lineWidthSpinner = new JSpinner(lineWidthModel);

    startDecorationLabel = new JLabel("Linienanfang:");
    endDecorationLabel = new JLabel("Linienende:");

    // Forwards the spinner value to the edit model as an int. A spinner number model notifies only
    // when its value actually changes, so updateView setting an unchanged width does not write it
    // back again.
    lineWidthModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        NormalLineStylePanel.this.model.setLineWidth(lineWidthModel.getNumber().intValue());
      }
    });
    startDecorationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        NormalLineStylePanel.this.model.setStartDecoration(startDecorationModel.getLineDecoration());
      }
    });
    endDecorationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        NormalLineStylePanel.this.model.setEndDecoration(endDecorationModel.getLineDecoration());
      }
    });
    // Changes that come from elsewhere, not from this panel's controls, reach the controls only
    // through this listener.
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateView();
      }
    });
    // Runs after all listeners are registered, so the spinner shows the model's width, not the
    // placeholder 1.
    updateView();
  }

  private void updateView() {
    lineWidthModel.setValue(new Integer(model.getLineWidth()));
    startDecorationModel.setLineDecoration(model.getStartLineDecoration());
    endDecorationModel.setLineDecoration(model.getEndLineDecoration());
  }

  @Override
  public int getColumnCount() {
    // Two columns: each row holds a label and the control it names.
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {

    // The grid fills row by row, so this order gives three rows: start decoration, end decoration,
    // then width.
    panel.add(startDecorationLabel);
    panel.add(startDecorationCombo.getContent());
    panel.add(endDecorationLabel);
    panel.add(endDecorationCombo.getContent());
    panel.add(lineWidthLabel);
    panel.add(lineWidthSpinner);
  }

  /**
   * The labels are toggled along with their controls so a disabled row looks greyed as a whole.
   */
  public void setEnabled(boolean enabled) {
    startDecorationLabel.setEnabled(enabled);
    startDecorationCombo.setEnabled(enabled);
    endDecorationLabel.setEnabled(enabled);
    endDecorationCombo.setEnabled(enabled);
    lineWidthLabel.setEnabled(enabled);
    lineWidthSpinner.setEnabled(enabled);
  }

}
