/*
 * Builder dialog settings without help support. isHelpAvailable always returns false and showHelp
 * always throws UnsupportedOperationException, so callers must check availability before asking
 * for help.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;

import gis.gistermserver.abstraction.legend.ClassificationType;

import javax.swing.JComponent;

public class ClassificationBuilderDialogSettings extends AbstractClassificationBuilderDialogSettings {

  public ClassificationBuilderDialogSettings(
      IClassificationIntervalPanelSettings intervalSettings,
      String classificationAttributeName,
      ClassificationType classificationType) {
    super(intervalSettings, classificationAttributeName, classificationType);
  }

  @Override
  public void showHelp(JComponent component) {
    throw new UnsupportedOperationException("No help supported"); //$NON-NLS-1$
  }

  @Override
  public boolean isHelpAvailable() {
    return false;
  }
}
