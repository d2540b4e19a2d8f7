/*
 * Holds only the two models and the error text, and reads both models afresh on each validate
 * call, so the result follows their current values.
 */
package net.gallanix.commons.swing.dialog.input;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;

/** Reports an error where both bounds are given and the maximum is below the minimum. */
public class RangeCheckingValidator implements IMessageProducingValidator {

  private final ObjectModel<Integer> minimumModel;
  private final ObjectModel<Integer> maximumModel;
  private final String errorText;

  public RangeCheckingValidator(
      ObjectModel<Integer> minimumModel,
      ObjectModel<Integer> maximumModel,
      String errorText) {
    Ensure.ensureArgumentNotNull(minimumModel);
    Ensure.ensureArgumentNotNull(maximumModel);
    Ensure.ensureArgumentNotNull(errorText);
    this.minimumModel = minimumModel;
    this.maximumModel = maximumModel;
    this.errorText = errorText;
  }

  @Override
  public IBasicMessage validate() {
    Integer minimum = minimumModel.getValue();
    Integer maximum = maximumModel.getValue();
    // A null bound skips the check, and equal bounds pass. Example: minimum 5 and maximum 3 gives
    // the error; minimum 5 with maximum 5, or with maximum null, gives null.
    if (minimum != null && maximum != null && maximum.intValue() < minimum.intValue()) {
      return new BasicMessage(errorText, MessageType.ERROR);
    }
    return null;
  }
}
