/*
 * Change-notifying wrapper around an IntervalLabelOptions object, shared by the table adapter, the
 * style panel, the table actions and the import/export actions. Each mutator delegates to the
 * options and then fires a change event so every listener refreshes. setStyle and setOptions skip
 * the event when nothing would change. Reads go straight to the options' label array.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelSeparatorStyle;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class IntervalLabelsModel extends AbstractChangeableModel {
  /**
   * setOptions can swap this object, so callers should read it through getOptions rather than keep
   * the reference they passed in.
   */
  private IntervalLabelOptions options;

  public IntervalLabelsModel(IntervalLabelOptions options) {
    Ensure.ensureArgumentNotNull(options);
    this.options = options;
  }

  public int getSize() {
    return options.getLabels().length;
  }

  public void setValues(IntervalLabel[] intervalLabels) {
    options.setLabels(intervalLabels);
    fireChangeEvent();
  }

  public IntervalLabel getValueAt(int index) {
    return options.getLabels()[index];
  }

  public IntervalLabel[] getValues() {
    return options.getLabels();
  }

  public void add(IntervalLabel label) {
    options.add(label);
    fireChangeEvent();
  }

  public void remove(int index) {
    options.removeLabel(index);
    fireChangeEvent();
  }

  public void setValueAt(int index, IntervalLabel label) {
    options.setLabelAt(index, label);
    fireChangeEvent();
  }

  public void setStyle(int level, IntervalLabelSeparatorStyle style) {
    // Reference comparison. Without this guard, the style panel's combo re-sync would call back in
    // and fire events endlessly.
    if (getStyle(level) == style) {
      return;
    }
    options.setStyle(level, style);
    fireChangeEvent();
  }

  public IntervalLabelSeparatorStyle getStyle(int level) {
    return options.getSeparatorStyle(level);
  }

  public IntervalLabelOptions getOptions() {
    return options;
  }

  public void setOptions(IntervalLabelOptions options) {
    Ensure.ensureArgumentNotNull(options);
    // Uses equals rather than identity, so a distinct but equal options object is not adopted and
    // no event fires.
    if (this.options.equals(options)) {
      return;
    }
    this.options = options;
    fireChangeEvent();
  }
}
