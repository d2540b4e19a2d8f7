/*
 * Base for axis option panels that are themselves change models: the add*Listener helpers wire
 * Swing controls and nested models so that any user edit is re-fired through fireChangeEvent to
 * this panel's listeners. Button actions also call the subclass hook updateEnabled, so enabling
 * follows the new state. Combo boxes, text fields and nested models only forward the change. The
 * layout helpers build grid layout data for controls that span several columns.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public abstract class AbstractAxisOptionsPanel extends AbstractChangeableModel {

  /**
   * Fires the change event before updateEnabled, so listeners see the event even if the enabling
   * logic then changes nothing.
   */
  protected final void addInputChangedActionListener(AbstractButton button) {
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireChangeEvent();
        updateEnabled();
      }
    });
  }

  /**
   * Only forwards the change; unlike the button overload it does not call updateEnabled.
   */
  protected final void addInputChangedActionListener(JComboBox button) {
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireChangeEvent();
      }
    });
  }

  /**
   * Listens on the field's document, so every insert, remove or attribute change fires, including
   * programmatic setText calls.
   */
  protected final void addInputChangedListener(JTextField textField) {
    textField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        fireChangeEvent();
      }
    });
  }

  /**
   * Relays a nested model's change events as this panel's own; not final, so subclasses may
   * override it.
   */
  protected void addInputChangedListener(AbstractChangeableModel model) {
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });
  }

  /**
   * Called after each button action; subclasses enable or disable dependent controls from the
   * current selection.
   */
  protected abstract void updateEnabled();

  protected final GridDialogLayoutData createHorizontallySpannedLayoutData(int columnCount) {
    return createHorizontallySpannedLayoutData(columnCount, false);
  }

  /**
   * Returns a new data object on each call, so callers may change one without affecting others.
   * For example, (3, true) makes a cell three columns wide that takes spare horizontal space.
   */
  protected final GridDialogLayoutData createHorizontallySpannedLayoutData(
      int columnCount,
      boolean grabExcess) {
    GridDialogLayoutData allColumnsData = new GridDialogLayoutData();
    allColumnsData.setHorizontalSpan(columnCount);
    allColumnsData.setGrabExcessHorizontalSpace(grabExcess);
    return allColumnsData;
  }
}
