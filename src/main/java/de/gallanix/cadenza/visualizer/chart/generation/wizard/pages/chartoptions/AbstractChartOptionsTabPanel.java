/*
 * Base for an options tab that reports edits as change events of its model and by default reports
 * no error (null); addInputListener ties a text field's typing to those events.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.AbstractChangeableModel;

public abstract class AbstractChartOptionsTabPanel extends AbstractChangeableModel implements IChartOptionsPanel {

  /**
   * Every insert, removal or attribute change of the field's document fires a change event, so
   * listeners see each keystroke and also text set by code.
   */
  protected final void addInputListener(JTextField textField) {
    textField.getDocument().addDocumentListener(new DocumentListener() {

      @Override
      public void insertUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        fireChangeEvent();
      }
    });
  }

  @Override
  public IBasicMessage getCurrentErrorMessage() {
    // Null means the tab's input is valid, so ChartOptionsPage.createCurrentMessage skips this
    // tab.
    return null;
  }
}
