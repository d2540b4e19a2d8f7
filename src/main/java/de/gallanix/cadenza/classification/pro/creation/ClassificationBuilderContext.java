/*
 * Remembers the last builder choices (attribute, type and interval panel settings) so that each
 * new dialog starts from them. It forwards confirmed options to the creation model, which builds
 * the classification. createBuilderDialogSettings reads this state, and
 * setClassificationBuilderOptions writes it and triggers the build.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.builder.options.IntervalPartitionType;
import de.gallanix.cadenza.classification.pro.builder.ClassificationBuilderDialogSettings;
import de.gallanix.cadenza.classification.pro.builder.ClassificationIntervalPanelSettings;
import de.gallanix.cadenza.classification.pro.builder.IClassificationBuilderDialogSettings;
import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;
import de.gallanix.lib.tools.MinMaxRange;

import gis.gistermserver.abstraction.legend.ClassificationType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ClassificationBuilderContext implements IClassificationBuilderContext {
  /**
   * Null until the first confirmed build, so the first dialog opens with no preselected attribute.
   */
  private String classificationAttributeName = null;
  private final IClassificationCreationModel creationModel;
  private ClassificationType classificationType = ClassificationType.NONE;
  /**
   * Settings used before any build: 4 equidistant intervals over 0.0 to 4.0. Numbers use Locale.US
   * symbols with pattern "#0.0#", so 3 prints as "3.0", 2.5 as "2.5" and 1.234 as "1.23".
   */
  private IClassificationIntervalPanelSettings guiSettings = new ClassificationIntervalPanelSettings(4, new MinMaxRange(0.0, 4.0), new DecimalFormat("#0.0#", new DecimalFormatSymbols(Locale.US)), IntervalPartitionType.EQUIDISTANT); //$NON-NLS-1$

  public ClassificationBuilderContext(IClassificationCreationModel creationModel) {
    this.creationModel = creationModel;
  }

  @Override
  public IClassificationBuilderDialogSettings createBuilderDialogSettings() {
    return new ClassificationBuilderDialogSettings(guiSettings, classificationAttributeName, classificationType);
  }

  @Override
  public void setClassificationBuilderOptions(ClassificationBuilderOptions classificationOptions, IClassificationIntervalPanelSettings guiSettings, IUniqueAttributesValueProvider attributeProvider) {
    this.guiSettings = guiSettings;
    classificationAttributeName = classificationOptions.getAttributeName();
    // If building throws, the GUI settings and the attribute name are already updated but the
    // classification type is not.
    creationModel.createClassification(classificationOptions, attributeProvider);
    classificationType = classificationOptions.getClassificationType();
  }
}
