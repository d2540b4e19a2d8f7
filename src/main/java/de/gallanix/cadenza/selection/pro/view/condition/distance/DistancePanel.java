/*
 * Binds three numeric text fields (east, north and distance) to a DistanceModel in both
 * directions. Document listeners push edits in any field straight into the matching model setter.
 * Every model change notification copies all three model values back into the fields. The fields
 * sit in a two-column grid of right-aligned labels and inputs, with a spacer row between the
 * coordinate pair and the distance. The component that getContent returns is built once, in the
 * constructor.
 */
package de.gallanix.cadenza.selection.pro.view.condition.distance;

import de.gallanix.lfu.sds.client.model.condition.distance.DistanceModel;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.textfield.DoubleField;

public class DistancePanel {

  private final JComponent content;
  private final DoubleField northField;
  private final DoubleField eastField;
  private final DoubleField distanceField;

  private final DistanceModel model;

  public DistancePanel(DistancePanelConfiguration configuration, DistanceModel model) {
    // A null model is rejected up front. The configuration is not checked, and it is dereferenced
    // below for the label texts.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;

    this.northField = new DoubleField(12);
    this.eastField = new DoubleField(12);
    this.distanceField = new DoubleField(12);

    // Listeners are attached before the fields are filled, so the final updateTextFields call runs
    // with both directions of the binding already in place.
    initializeListeners();

    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(new JLabel(configuration.getEastText()), GridDialogLayoutData.RIGHT);
    panel.add(eastField);
    panel.add(new JLabel(configuration.getNorthText()), GridDialogLayoutData.RIGHT);
    panel.add(northField);
    // The two struts fill both cells of one grid row, which leaves a gap between the coordinate
    // rows and the distance row.
    panel.add(Box.createVerticalStrut(LayoutUtilities.getComponentSpacing()));
    panel.add(Box.createVerticalStrut(LayoutUtilities.getComponentSpacing()));
    panel.add(new JLabel(configuration.getDistanceText()), GridDialogLayoutData.RIGHT);
    panel.add(distanceField);
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());

    this.content = panel;
    updateTextFields();
  }

  private void initializeListeners() {
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updateTextFields();
      }
    });
    // Each field listener treats insert, remove and attribute changes alike and writes the field's
    // current value. The model is therefore updated on every keystroke, not only when editing
    // ends.
    northField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        updateModel();
      }

      private void updateModel() {
        model.setNorthCoordinate(northField.getValue());
      }
    });
    eastField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        updateModel();
      }

      private void updateModel() {
        model.setEastCoordinate(eastField.getValue());
      }
    });
    distanceField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        updateModel();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        updateModel();
      }

      private void updateModel() {
        model.setDistance(distanceField.getValue());
      }
    });
  }

  /**
   * Refreshes all three fields from the model, whichever model value actually changed.
   */
  private void updateTextFields() {
    northField.setValue(model.getNorthCoordinate());
    eastField.setValue(model.getEastCoordinate());
    distanceField.setValue(model.getDistance());
  }

  public JComponent getContent() {
    return content;
  }
}
