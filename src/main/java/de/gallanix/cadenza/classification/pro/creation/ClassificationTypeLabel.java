/*
 * Wraps a Swing label whose text is the display name of a classification type, resolved through a
 * ClassificationTypeUi and replaced on each setClassificationType call.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.pro.builder.ClassificationTypeUi;

import gis.gistermserver.abstraction.legend.ClassificationType;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class ClassificationTypeLabel {

  private final JLabel label = new JLabel();
  private final ClassificationTypeUi classificationTypeUi = new ClassificationTypeUi();

  public ClassificationTypeLabel(ClassificationType classificationType) {
    super();
    setClassificationType(classificationType);
  }

  public void setClassificationType(ClassificationType classificationType) {
    label.setText(classificationTypeUi.getLabel(classificationType));
  }

  /**
   * Returns the one final label, so later text changes show in an already placed component.
   */
  public JComponent getContent() {
    return label;
  }

}
