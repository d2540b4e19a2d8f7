/*
 * Combines a name page and a classification page into one stacked page under the settings' title,
 * together with a horizontal line component that has component spacing above and below. The
 * classification page gets a configuration built from the classifiable and offers only interval
 * and unique-value types.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.options.IClassifiable;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import gis.gistermserver.abstraction.legend.ClassificationType;

import java.awt.Insets;

import net.gallanix.commons.swing.dialog.userdialog.StackedAggregationDialogPage;
import net.gallanix.commons.swing.widgets.HorizontalLine;

public class ClassificationCreationDialogPage extends
                                             StackedAggregationDialogPage {

  public ClassificationCreationDialogPage(ClassificationCreationModel editModel, IClassificationCreationDialogSettings dialogSettings, IClassifiable classifiable) {
    // A ClassificationCreationModel is both the creation model and the print-name holder, so the
    // same object fills both roles.
    this(editModel, editModel, dialogSettings, classifiable);
  }

  public ClassificationCreationDialogPage(IClassificationCreationModel editModel,
      IClassificationPrintNameModelHolder printNameModelHolder, IClassificationCreationDialogSettings dialogSettings, IClassifiable classifiable) {
    super(dialogSettings.getDialogTitle(),
          new ClassificationNameDialogPage(printNameModelHolder, dialogSettings),
          new SimpleClassificationCreationDialogPage(editModel, dialogSettings, new ClassificationConfiguration(classifiable),
                                                     new ClassificationType[] { ClassificationType.INTERVALS, ClassificationType.UNIQUE_VALUES }),
          new HorizontalLine(new Insets(
              LayoutUtilities.getComponentSpacing(), 0, LayoutUtilities.getComponentSpacing(), 0)));
  }
}
