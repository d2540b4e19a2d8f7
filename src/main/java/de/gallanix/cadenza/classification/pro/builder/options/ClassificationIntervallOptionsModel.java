/*
 * Holds the two observable values that the interval panel shares between its widgets, the
 * calculation type (starting at ClassCount) and the step size (starting at 1.0), and validates the
 * step size.
 */
package de.gallanix.cadenza.classification.pro.builder.options;

import de.gallanix.cadenza.classification.builder.options.IntervalCalculationType;
import de.gallanix.cadenza.classification.pro.Messages;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.ObjectModel;

public class ClassificationIntervallOptionsModel {

  private final ObjectModel<IntervalCalculationType> calculationType = new ObjectModel<IntervalCalculationType>(
      IntervalCalculationType.ClassCount);
  private final ObjectModel<Double> stepSizeModel = new ObjectModel<Double>(Double.valueOf(1));

  public ObjectModel<IntervalCalculationType> getCalculationTypeModel() {
    return calculationType;
  }

  public ObjectModel<Double> getStepSizeModel() {
    return stepSizeModel;
  }

  /**
   * Unboxes the step size, so it throws NullPointerException while the model holds null.
   */
  public double getStepSize() {
    return getStepSizeModel().getValue().doubleValue();
  }

  /**
   * Validates only in step-size mode: null is reported first, before getStepSize would unbox it,
   * and then any value of zero or below, such as 0 or -2, gives the negative-step message.
   */
  public IBasicMessage getErrorMessage() {
    boolean isStepSizeCalculation = getCalculationTypeModel().getValue() == IntervalCalculationType.StepSize;
    if (isStepSizeCalculation && getStepSizeModel().getValue() == null) {
      return new BasicMessage(
          Messages.ClassificationIntervallOptionsModel_NoStepSizeMessage,
          MessageType.ERROR);
    }
    if (isStepSizeCalculation && getStepSize() <= 0) {
      return new BasicMessage(
          Messages.ClassificationIntervallOptionsModel_NegativeStepSizeMessage,
          MessageType.ERROR);
    }
    return null;
  }
}
