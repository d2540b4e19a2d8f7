/*
 * Adapts the generic condition view to conditions whose result is one value interval typed in by
 * the user rather than picked from a list. Subclasses supply the editor through
 * getSelectedInterval and setSelectedInterval. Moving to the result reads that interval and hands
 * it to the model, and moving back loads an existing result interval into the editor. The move
 * buttons are enabled only while the editor yields an interval.
 */
package de.gallanix.cadenza.selection.pro.view.condition.valueinterval;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.interval.model.IValueInterval;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;

public abstract class AbstractValueIntervalConditionView extends ConditionView {

  public AbstractValueIntervalConditionView(
      final ValueIntervalConditionModel model,
      final ConditionViewSetup setup) {
    super(model, setup);
  }

  protected final ValueIntervalConditionModel getValueIntervalConditionModel() {
    return (ValueIntervalConditionModel) conModel;
  }

  protected abstract IValueInterval getSelectedInterval();

  protected abstract void setSelectedInterval(IValueInterval object);

  @Override
  public final void moveSelectedToConditionResult(Component parentComponent) {
    final IValueInterval interval = getSelectedInterval();
    // A null interval means the input could not form a valid interval, so an error message ("The
    // entered values are invalid.") is shown and the model is left unchanged.
    if (interval == null) {
      SwingMessageIndicator.showMessage(
          parentComponent,
          new Message(
              "IntervallKriterium",
              "Die eingegebenen Werte sind ungültig.",
              MessageType.ERROR));
      return;
    }
    getValueIntervalConditionModel().moveToConditionResult(interval);
  }

  @Override
  public final void moveAllToConditionResult(Component parentComponent) {
    // There is only one edited interval, so moving all is the same as moving the selected one,
    // including the error message on invalid input.
    moveSelectedToConditionResult(parentComponent);
  }

  @Override
  public final void moveFromConditionResult(int[] indices) {
    // An empty index array returns early, so the superclass is not called either.
    if (indices.length == 0) {
      return;
    }
    // Only the first index is loaded, since the editor shows one interval; for indices {2, 5} the
    // result interval at 2 is shown, and both indices still go to the superclass.
    final IValueInterval interval = getValueIntervalConditionModel().getResultInterval(indices[0]);
    if (interval != null) {
      setSelectedInterval(interval);
    }
    super.moveFromConditionResult(indices);
  }

  @Override
  public final int[] getSelectedIndices() {
    return null;
  }

  @Override
  public final int[] getAllIndices() {
    return null;
  }

  @Override
  protected final void updateButtonsEnabled() {
    // The move-all action and the down button share one flag because both end up moving the same
    // single interval.
    boolean toResultEnabled = isToResultEnabled();
    allDownAction.setEnabled(toResultEnabled);
    downButton.setEnabled(toResultEnabled);
  }

  protected boolean isToResultEnabled() {
    return getSelectedInterval() != null;
  }
}
