/*
 * Gives each IntervalPartitionType the icon and the label that the panel's combo box renderer
 * shows. Both methods pass a local visitor to the type's accept method; the visit method called by
 * the type stores its result in a field, which is read once accept returns.
 */
package de.gallanix.cadenza.classification.pro.builder.options;

import de.gallanix.cadenza.classification.builder.options.IIntervalPartitionTypeVisitor;
import de.gallanix.cadenza.classification.builder.options.IntervalPartitionType;
import de.gallanix.cadenza.classification.pro.ClassificationProResources;
import de.gallanix.cadenza.classification.pro.Messages;

import javax.swing.Icon;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class IntervalPartitionTypeUi extends AbstractObjectUi<IntervalPartitionType> {

  @Override
  public Icon getIcon(IntervalPartitionType value) {
    class IconVisitor implements IIntervalPartitionTypeVisitor {
      String iconName;

      @Override
      public void visitEquidistant() {
        iconName = "scale_linear.gif"; //$NON-NLS-1$
      }

      @Override
      public void visitLogarithmic() {
        iconName = "scale_log.gif"; //$NON-NLS-1$
      }
    }
    final IconVisitor iconVisitor = new IconVisitor();
    value.accept(iconVisitor);
    // The icon name is resolved under the scale folder, so the logarithmic type loads
    // scale/scale_log.gif.
    return ClassificationProResources.getInstance().getImageIcon("scale/" + iconVisitor.iconName); //$NON-NLS-1$
  }

  @Override
  public String getLabel(IntervalPartitionType value) {
    class LabelVisitor implements IIntervalPartitionTypeVisitor {
      String label;

      @Override
      public void visitEquidistant() {
        label = Messages.IntervalPartitionTypeUi_Equidistant;
      }

      @Override
      public void visitLogarithmic() {
        label = Messages.IntervalPartitionTypeUi_Logarithmic;
      }
    }
    final LabelVisitor labelVisitor = new LabelVisitor();
    value.accept(labelVisitor);
    // The text is the equidistant or logarithmic Messages constant, whichever matches the visited
    // type.
    return labelVisitor.label;
  }
}
