/*
 * Maps axis labels to numeric axis positions according to the annotation method. Numbers map to
 * themselves, and dates go through a horizontal reference axis that exists only for DATES. Strings
 * get consecutive positions handed out by addLabel and compacted by removeLabel, with a reference
 * count per label. getDoubleValueFor reads these mappings and getLabels lists the labels.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.WrappedJCAxis;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class AxisLabelMapping {

  /**
   * String label to its Double axis position.
   */
  private final Hashtable labelValueTable = new Hashtable(51);
  /**
   * String label to an Integer count of how often it was added; a label leaves both tables only
   * when the count reaches zero.
   */
  private final Hashtable labelReferenceTable = new Hashtable(51);
  /**
   * Postfix ++ on this double hands out the current value and then adds 1.0, so successive new
   * labels sit exactly one apart.
   */
  private double labelValueCounter = 0.0000000001;

  private final JCAxis referenceAxis;
  private final AnnotationMethod labelMethod;

  public AxisLabelMapping(AnnotationMethod annotationMethod) {
    labelMethod = annotationMethod;
    if (labelMethod == AnnotationMethod.DATES) {
      referenceAxis = new WrappedJCAxis();
      referenceAxis.setVertical(false);
      referenceAxis.setAnnotationMethod(2);
    }
    else {
      referenceAxis = null;
    }
  }

  public boolean contains(Object object) {
    return labelValueTable.containsKey(object);
  }

  public AnnotationMethod getAnnotationMethod() {
    return labelMethod;
  }

  public JCAxis getReferenceAxis() {
    return referenceAxis;
  }

  /**
   * The switch keys on the annotation index: 0 (VALUES) casts to Number, and 2 (DATES) needs
   * referenceAxis, which only DATES creates. Any other index looks the string up. An unknown label
   * makes get return null, and the resulting NullPointerException is turned into
   * IllegalArgumentException.
   */
  public double getDoubleValueFor(Object o) {
    switch (labelMethod.getIndex()) {
    case 0:
      return ((Number) o).doubleValue();
    case 2:
      return referenceAxis.dateToValue((Date) o);
    default:
      try {
        Double d = (Double) labelValueTable.get(getStringValue(o));
        return d.doubleValue();
      }
      catch (NullPointerException t) {
        throw new IllegalArgumentException("'" + String.valueOf(o) + "' is not a regular x-axis coordinate.");
      }
    }
  }

  /**
   * Null becomes "NULL" and an empty text " ", so both still work as table keys; for example,
   * addLabel("") and getDoubleValueFor("") both use " ".
   */
  public static String getStringValue(Object o) {
    String label = "NULL";
    if (o != null) {
      label = o.toString();
    }

    if (label.length() == 0) {
      // empty labels are replaced by a single blank
      return " ";
    }
    else {
      return label;
    }
  }

  /**
   * For example, adding "A", "B", "A" gives "A" the position p and "B" the position p + 1, with
   * "A" counted twice.
   */
  public void addLabel(String label) {
    label = getStringValue(label);
    if (!labelValueTable.containsKey(label)) {
      labelValueTable.put(label, new Double(labelValueCounter++));
      labelReferenceTable.put(label, new Integer(1));
    }
    else {
      Integer count = (Integer) labelReferenceTable.get(label);
      count = new Integer(count.intValue() + 1);
      labelReferenceTable.put(label, count);
    }
  }

  /**
   * An unknown label throws. A count above 1 is just lowered. The last reference removes the
   * label, moves every higher position down by 1.0 and lowers the counter, so positions stay
   * contiguous. For example, with A = p, B = p + 1 and C = p + 2, removing B makes C = p + 1 and
   * the next new label gets p + 2.
   */
  public void removeLabel(String label) {
    label = getStringValue(label);
    if (!labelValueTable.containsKey(label)) {
      throw new RuntimeException("Unable to remove label '" + label + "' from axis: it does not exist!");
    }
    Integer count = (Integer) labelReferenceTable.get(label);
    if (count.intValue() > 1) {
      count = new Integer(count.intValue() - 1);
      labelReferenceTable.put(label, count);
    }
    else {
      final double removeValue = ((Double) labelValueTable.get(label)).doubleValue();
      labelValueTable.remove(label);
      labelReferenceTable.remove(label);
      for (Enumeration enumeration = labelValueTable.keys(); enumeration.hasMoreElements();) {
        String key = (String) enumeration.nextElement();
        final double value = ((Double) labelValueTable.get(key)).doubleValue();
        if (value > removeValue) {
          labelValueTable.put(key, new Double(value - 1.0));
        }
      }
      labelValueCounter = labelValueCounter - 1.0;
    }
  }

  public void removeAllLabelValues() {
    if (labelValueTable != null) {
      labelValueTable.clear();
      labelReferenceTable.clear();
      labelValueCounter = 4.9E-324;
    }
  }

  /**
   * Order follows the Hashtable's key enumeration, not the assigned positions.
   */
  public String[] getLabels() {
    final String[] list = new String[labelValueTable.size()];
    int i = 0;
    for (Enumeration enumeration = labelValueTable.keys(); enumeration.hasMoreElements(); i++) {
      list[i] = (String) enumeration.nextElement();
    }
    return list;
  }

}
