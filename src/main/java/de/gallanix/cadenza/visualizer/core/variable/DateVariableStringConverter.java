/*
 * Formats the current date and time with the SimpleDateFormat pattern given as options, ignoring
 * the table result.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.cadenza.core.result.ITableResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateVariableStringConverter implements IStringTextVariableConverter {

  @Override
  public String getConvertedString(ITableResult tableResult, String options) throws TextConversionException {
    SimpleDateFormat simpleDateFormat;
    try {
      simpleDateFormat = new SimpleDateFormat(options);
    }
    catch (IllegalArgumentException e) {
      throw new TextConversionException("Ungültiges Datumsformat: " + options);
    }
    catch (NullPointerException e) {
      throw new TextConversionException("Ungültiges Datumsformat: " + options);
    }
    return simpleDateFormat.format(new Date());
  }
}
