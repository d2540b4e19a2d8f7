package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.pro.builder.IClassificationBuilderDialogSettings;
import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;

/**
 * Contract between the builder dialog action and the object that keeps builder state. One method
 * supplies the settings to open the dialog with; the other accepts the confirmed options, interval
 * panel settings and unique-value provider.
 */
public interface IClassificationBuilderContext {
  public IClassificationBuilderDialogSettings createBuilderDialogSettings();

  public void setClassificationBuilderOptions(ClassificationBuilderOptions classificationOptions, IClassificationIntervalPanelSettings guiSettings, IUniqueAttributesValueProvider valueProvider);
}
