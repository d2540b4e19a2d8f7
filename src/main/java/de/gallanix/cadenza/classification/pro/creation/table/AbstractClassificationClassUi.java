/*
 * Base for table cell presentations of classification classes. It gives a default label based on
 * the kind of class, chosen through a visitor. Interval classes show their formatted interval,
 * unique-value classes show their value, and the unclassified class shows a fixed localized text.
 * Subclasses decide when this default is used.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.classes.IClassificationClassVisitor;
import de.gallanix.cadenza.classification.classes.IDoubleIntervalClass;
import de.gallanix.cadenza.classification.classes.IUniqueValueClass;
import de.gallanix.cadenza.classification.classes.UnclassifiedClass;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.util.DecimalIntervalFormatter;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public abstract class AbstractClassificationClassUi extends AbstractObjectUi<IClassificationClass> {

  public final String getDefaultLabel(IClassificationClass classificationClass) {

    // A one-element array lets the anonymous visitor hand back the label, since a captured local
    // must be effectively final. If accept reaches no visit method, null is returned.
    final String[] labelText = new String[1];

    classificationClass.accept(new IClassificationClassVisitor() {

      @Override
      public void visitDoubleIntervalClass(IDoubleIntervalClass doubleIntervalClass) {
        labelText[0] = DecimalIntervalFormatter.toString(doubleIntervalClass.getDoubleInterval());
      }

      @Override
      public void visitUniqueValueClass(IUniqueValueClass uniqueValueClass) {
        labelText[0] = uniqueValueClass.getValue();
      }

      @Override
      public void visitUnclassifiedClass(UnclassifiedClass unclassifiedClass) {
        labelText[0] = Messages.AbstractClassificationClassUi_unclassified;
      }
    });

    return labelText[0];
  }

}
