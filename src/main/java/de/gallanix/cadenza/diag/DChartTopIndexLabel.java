/*
 * Describes a chart label carrying only its text, with no cell position attached, so two such
 * labels are equal exactly when their texts match.
 */
package de.gallanix.cadenza.diag;

public class DChartTopIndexLabel extends DChartLabel {

  public DChartTopIndexLabel(String text) {
    super(text);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DChartTopIndexLabel)) {
      return false;
    }
    DChartTopIndexLabel label = (DChartTopIndexLabel) object;
    // Texts match when both are null or both are equal strings.
    return (label.getText() == null && getText() == null) || (getText() != null && getText().equals(label.getText()));
  }

  @Override
  public int hashCode() {
    return getText() == null ? 0 : getText().hashCode();
  }

  @Override
  public String toString() {
    return "DChartTopIndexLabel[text: " + getText() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
