package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.JCLabelGenerator;

/**
 *	dummy class to suppress the normal label generator.
 */
public class EmptyLabelGenerator implements JCLabelGenerator {
  public Object makeLabel(double value, int precision) {
    return "";
  }
}
