/*
 * Hands the table's cell value back unchanged as the classification class and later writes the
 * edited text into that same object. convertToClassificationClass must be called first, because
 * the two representation methods cast and mutate the instance it stored.
 */
package de.gallanix.cadenza.classification.pro.view;

import de.gallanix.cadenza.classification.classes.DoubleIntervalClass;
import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.classes.IUniqueValueClass;
import de.gallanix.cadenza.classification.util.DecimalIntervalFormatter;
import de.gallanix.cadenza.core.data.DoubleInterval;

import java.awt.Toolkit;
import java.text.ParseException;

public class IdentityClassificationClassConverter implements IClassificationClassConverter {

  /**
   * The class returned by the last convertToClassificationClass call. Both representation methods
   * modify this instance and return it.
   */
  private IClassificationClass oldValue;

  @Override
  public IClassificationClass convertToClassificationClass(Object value) {
    oldValue = (IClassificationClass) value;
    return oldValue;
  }

  @Override
  public Object convertToUniqueValueRepresentation(String object) {
    ((IUniqueValueClass) oldValue).setValue(object);
    return oldValue;
  }

  @Override
  public Object convertToDoubleIntervalRepresentation(String value) {
    DoubleInterval doubleInterval;
    try {
      doubleInterval = DecimalIntervalFormatter.parse(value);
      ((DoubleIntervalClass) oldValue).setDoubleInterval(doubleInterval);
    }
    catch (ParseException e) {
      // On unparsable text the class keeps its previous interval and the same object is still
      // returned. Only the beep signals the failure.
      Toolkit.getDefaultToolkit().beep();
    }
    return oldValue;
  }

}
