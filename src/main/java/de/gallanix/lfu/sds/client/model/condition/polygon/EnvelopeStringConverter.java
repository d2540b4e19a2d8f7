package de.gallanix.lfu.sds.client.model.condition.polygon;

import com.vividsolutions.jts.geom.Envelope;

/** Stores a bounding box as "xmin ymin xmax ymax" in a polygon condition result and back. */
public final class EnvelopeStringConverter {

  private EnvelopeStringConverter() {
  }

  /**
   * Each number is written by Java's double to string conversion, separated by single spaces.
   */
  public static String convertEnvelope(Envelope envelope) {
    return envelope.getMinX() + " " + envelope.getMinY() + " " + envelope.getMaxX() + " " + envelope.getMaxY();
  }

  public static Envelope restoreEnvelope(String string) {
    // Leading, trailing and repeated whitespace is accepted; any count other than four parts
    // throws, and a non-number part throws NumberFormatException.
    String[] parts = string.trim().split("\\s+");
    if (parts.length != 4) {
      throw new IllegalArgumentException("no bounding box: " + string);
    }
    // The JTS Envelope constructor takes x1, x2, y1, y2, so the parts go in as 0, 2, 1, 3; "0 1 10
    // 20" gives x 0 to 10 and y 1 to 20.
    return new Envelope(Double.parseDouble(parts[0]), Double.parseDouble(parts[2]), Double.parseDouble(parts[1]),
        Double.parseDouble(parts[3]));
  }
}
