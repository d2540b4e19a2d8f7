/*
 * Keeps a toggle action's SELECTED_KEY and a BooleanModel in step in both directions. The model's
 * value is copied into the action at construction and on every model change, and each action event
 * writes the action's selected state back into the model.
 */
package net.gallanix.commons.swing.action;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

/** An action that toggles a boolean model; its selected state follows the model. */
public class SmartToggleAction extends SmartAction {

  private final BooleanModel model;

  public SmartToggleAction(BooleanModel model, String name) {
    super(name);
    this.model = model;
    connect();
  }

  public SmartToggleAction(BooleanModel model, Icon icon) {
    super(icon);
    this.model = model;
    connect();
  }

  /**
   * Called by each constructor only after the model field is set, because it reads the model
   * straight away.
   */
  private void connect() {
    Ensure.ensureArgumentNotNull(model);
    updateSelected();
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateSelected();
      }
    });
  }

  private void updateSelected() {
    putValue(SELECTED_KEY, Boolean.valueOf(model.getValue()));
  }

  /**
   * A missing SELECTED_KEY value counts as false. Writing to the model triggers updateSelected,
   * which puts the same value back.
   */
  @Override
  protected void execute(Component parentComponent) {
    // the button has already toggled SELECTED_KEY
    model.setValue(Boolean.TRUE.equals(getValue(SELECTED_KEY)));
  }
}
