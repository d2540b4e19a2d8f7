/*
 * Lays out the lower and upper boundary editors of a text histogram selection in a five-column
 * grid. The first row holds each boundary's activation component, each spanning two columns, with
 * glue between them. The second row mirrors the controls around a centre label: lower value, lower
 * inclusive flag, label, upper inclusive flag and upper value. The label text is picked by
 * visiting the interval value type. Both boundaries get the same kind of configuration, differing
 * only in title.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.text;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.pro.view.interval.IIntervalBoundaryConfiguration;
import de.gallanix.cadenza.pro.view.interval.IntervalBoundaryPanel;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.TextHistogramSelectionModel;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class TextHistogramSelectionPanel {

  private final JComponent content;
  private IntervalBoundaryPanel lowerBoundaryPanel;
  private IntervalBoundaryPanel upperBoundaryPanel;

  public TextHistogramSelectionPanel(IntervalValueType type, TextHistogramSelectionModel model) {
    // Only the model is checked here; type is dereferenced later by the visitor call, so it must
    // be non-null as well.
    Ensure.ensureArgumentNotNull(model);

    this.lowerBoundaryPanel = new IntervalBoundaryPanel(model.getLowerBoundaryModel(),
        createBoundaryConfiguration("Untere Grenze:"));
    this.upperBoundaryPanel = new IntervalBoundaryPanel(model.getUpperBoundaryModel(),
        createBoundaryConfiguration("Obere Grenze:"));

    // Five columns fit the 2 + 1 + 2 cells of the first row and the five single cells of the
    // second, so each row fills exactly one grid row.
    final JPanel panel = new JPanel(new GridDialogLayout(5, false));
    // One layout data object is shared by both spanning components; all it carries is the
    // horizontal span of 2.
    final GridDialogLayoutData twoColumnSpanningLayoutData = new GridDialogLayoutData();
    twoColumnSpanningLayoutData.setHorizontalSpan(2);

    panel.add(lowerBoundaryPanel.getBoundActiveComponent(), twoColumnSpanningLayoutData);
    panel.add(Box.createGlue());
    panel.add(upperBoundaryPanel.getBoundActiveComponent(), twoColumnSpanningLayoutData);

    panel.add(lowerBoundaryPanel.getValueComponent());
    panel.add(lowerBoundaryPanel.getInclusiveComponent());

    // A one-element array lets the anonymous visitor hand back the label, because a local captured
    // by an inner class must be final.
    final JLabel[] valueLabel = new JLabel[1];
    // The type's accept call decides the text: date types get "Datum" and double types get "Wert".
    type.accept(new IIntervalValueTypeVisitor() {

      @Override
      public void visitDate(IntervalValueType visitedType) {
        valueLabel[0] = new JLabel("Datum");
      }

      @Override
      public void visitDouble(IntervalValueType visitedType) {
        valueLabel[0] = new JLabel("Wert");
      }
    });
    panel.add(valueLabel[0]);
    panel.add(upperBoundaryPanel.getInclusiveComponent());
    panel.add(upperBoundaryPanel.getValueComponent());

    this.content = panel;
  }

  /**
   * Each call returns a fresh anonymous configuration in which dates are not editable, the date
   * field length is reported as 0, and the title is the given string.
   */
  private IIntervalBoundaryConfiguration createBoundaryConfiguration(final String title) {
    return new IIntervalBoundaryConfiguration() {
      @Override
      public boolean isDateEditable() {
        return false;
      }

      public String getTitle() {
        return title;
      }

      public int getDateFieldLength() {
        return 0;
      }
    };
  }

  public JComponent getContent() {
    return content;
  }

  public IntervalBoundaryPanel getLowerBoundaryPanel() {
    return lowerBoundaryPanel;
  }

  public IntervalBoundaryPanel getUpperBoundaryPanel() {
    return upperBoundaryPanel;
  }
}
