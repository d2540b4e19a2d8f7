/*
 * Turns the state of a text histogram selection into messages. A change to either boundary model
 * fires a state change. getCurrentMessage then checks validity first and order second, and returns
 * null when neither fails.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalBoundaryModel;
import de.gallanix.lib.message.AbstractMessageProvider;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;

/** Reports invalid or crossed boundaries of a text histogram selection. */
public class TextHistogramSelectionMessageProvider extends AbstractMessageProvider {

  private final TextHistogramSelectionModel model;

  public TextHistogramSelectionMessageProvider(TextHistogramSelectionModel model) {
    this.model = model;
    IChangeListener listener = new IChangeListener() {
      public void stateChanged() {
        fireStateChanged();
      }
    };
    model.getLowerBoundaryModel().addChangeListener(listener);
    model.getUpperBoundaryModel().addChangeListener(listener);
  }

  @SuppressWarnings("unchecked")
  public IBasicMessage getCurrentMessage() {
    IntervalBoundaryModel lower = model.getLowerBoundaryModel();
    IntervalBoundaryModel upper = model.getUpperBoundaryModel();
    // Only boundaries that are switched on count, so an invalid text in an unselected boundary is
    // not reported.
    if ((lower.isSelected() && !lower.isValueValid()) || (upper.isSelected() && !upper.isValueValid())) {
      return new BasicMessage("Die eingegebene Grenze ist kein gültiger Wert.", MessageType.ERROR);
    }
    // Order is checked only with both ends selected and non-null; equal ends pass. Example: lower
    // 5 and upper 3 give the error.
    if (lower.isSelected() && upper.isSelected() && lower.getValue() != null && upper.getValue() != null
        && lower.getValue().compareTo(upper.getValue()) > 0) {
      return new BasicMessage("Die untere Grenze liegt über der oberen Grenze.", MessageType.ERROR);
    }
    return null;
  }

  public IBasicMessage getDefaultMessage() {
    return new BasicMessage("Wählen Sie die Grenzen des Werteintervalls.");
  }
}
