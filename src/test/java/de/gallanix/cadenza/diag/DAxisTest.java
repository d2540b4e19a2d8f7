/*
 * Checks that hiding and then showing the labels of a y axis leaves the chart library axis
 * underneath with labels that are not empty text.
 */
package de.gallanix.cadenza.diag;

import static org.junit.Assert.assertFalse;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCLabelGenerator;

import org.junit.Test;

public class DAxisTest {

  @Test
  public void axisLabelsHiddenAndShownAgainAreNotBlank() {
    DYAxis axis = new DYAxis();
    JCAxis sitrakaAxis = axis.initAnnotatedAxis().getSitrakaAxis();

    axis.getProperties().setAxisLabelsVisible(false);
    axis.getProperties().setAxisLabelsVisible(true);

    JCLabelGenerator generator = sitrakaAxis.getLabelGenerator();
    // A missing generator also passes. The test fails only when a generator exists and returns
    // empty text for the sample value 120.
    assertFalse("labels stay blank", generator != null && "".equals(generator.makeLabel(120, 2)));
  }
}
