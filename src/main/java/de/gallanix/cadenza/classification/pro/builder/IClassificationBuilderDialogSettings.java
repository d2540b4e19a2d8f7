/*
 * Settings the builder dialog page reads to seed its controls and to offer help. Callers check
 * isHelpAvailable before showHelp, because an implementation may throw there.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;

import gis.gistermserver.abstraction.legend.ClassificationType;

import javax.swing.JComponent;

public interface IClassificationBuilderDialogSettings {

  public IClassificationIntervalPanelSettings getIntervalPanelSettings();

  public ClassificationType getClassificationType();

  public String getClassificationAttributeName();

  public void showHelp(JComponent component);

  public boolean isHelpAvailable();
}
