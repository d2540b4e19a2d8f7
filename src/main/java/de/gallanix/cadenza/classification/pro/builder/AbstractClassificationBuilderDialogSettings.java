/*
 * Immutable base for the builder dialog's settings, holding the interval panel settings, attribute
 * name and classification type given at construction. Subclasses supply the help behaviour
 * declared by the interface.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;

import gis.gistermserver.abstraction.legend.ClassificationType;

public abstract class AbstractClassificationBuilderDialogSettings implements IClassificationBuilderDialogSettings {

  private final IClassificationIntervalPanelSettings intervalSettings;
  private final String classificationAttributeName;
  private final ClassificationType classificationType;

  /**
   * Stores the values exactly as given, with no null checks.
   */
  protected AbstractClassificationBuilderDialogSettings(
      IClassificationIntervalPanelSettings intervalSettings,
      String classificationAttributeName,
      ClassificationType classificationType) {
    this.intervalSettings = intervalSettings;
    this.classificationAttributeName = classificationAttributeName;
    this.classificationType = classificationType;
  }

  @Override
  public IClassificationIntervalPanelSettings getIntervalPanelSettings() {
    return intervalSettings;
  }

  /**
   * The attribute name and type getters are final, but getIntervalPanelSettings is not, so
   * subclasses may only replace how interval settings are supplied.
   */
  @Override
  public final String getClassificationAttributeName() {
    return classificationAttributeName;
  }

  @Override
  public final ClassificationType getClassificationType() {
    return classificationType;
  }

}
