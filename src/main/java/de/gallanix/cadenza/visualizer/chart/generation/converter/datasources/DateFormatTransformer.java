/*
 * Formats Date values as strings with a SimpleDateFormat pattern and passes every other input,
 * including null, through unchanged. createTransformer returns the no-op transformer when no
 * pattern is given.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.NOPTransformer;

public class DateFormatTransformer implements Transformer {

  private final DateFormat format;

  private DateFormatTransformer(String dateFormat) {
    // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException here.
    this.format = new SimpleDateFormat(dateFormat);
  }

  @Override
  public Object transform(Object input) {
    if (!(input instanceof Date)) {
      return input;
    }
    Date date = (Date) input;
    return format.format(date);
  }

  public static Transformer createTransformer(String dateFormat) {
    if (dateFormat == null) {
      return NOPTransformer.INSTANCE;
    }
    return new DateFormatTransformer(dateFormat);
  }
}
