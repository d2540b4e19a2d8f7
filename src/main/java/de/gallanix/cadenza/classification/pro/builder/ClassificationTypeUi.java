/*
 * Supplies the localized label for each classification type shown in the builder dialog's combo
 * box. A visitor records the label string that matches the type it visits.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.pro.Messages;

import gis.gistermserver.abstraction.legend.ClassificationType;
import gis.gistermserver.abstraction.legend.IClassificationTypeVisitor;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class ClassificationTypeUi extends AbstractObjectUi<ClassificationType> {

  @Override
  public String getLabel(ClassificationType value) {
    // Local visitor class, needed because the visit methods return void and the label has to be
    // carried out in a field.
    class LabelClassificationTypeVisitor implements IClassificationTypeVisitor {
      public String label;

      @Override
      public void visitNone() {
        label = Messages.ClassificationTypeUi_NoClassification;
      }

      @Override
      public void visitIntervals() {
        label = Messages.ClassificationTypeUi_IntervallClassification;
      }

      @Override
      public void visitUniqueValues() {
        label = Messages.ClassificationTypeUi_UniqueValueClassification;
      }

    }
    LabelClassificationTypeVisitor visitor = new LabelClassificationTypeVisitor();
    value.accept(visitor);
    // Returns null if accept calls none of the visit methods.
    return visitor.label;
  }
}
