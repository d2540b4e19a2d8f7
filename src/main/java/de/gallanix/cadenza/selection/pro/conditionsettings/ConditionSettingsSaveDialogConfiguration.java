/*
 * Sets up the repository save dialog used when storing condition settings. It passes the
 * superclass three things: a file chooser context built from the model and the raw navigator tree,
 * the node factory registry, and visualization properties. Those properties hold the caller's
 * default name together with a localized title and description.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.repository.save.RepositorySaveDialogConfiguration;
import de.gallanix.cadenza.pro.repository.save.RepositorySaveDialogVisualizationProperties;
import de.gallanix.cadenza.selection.pro.SelectionProResources;

public class ConditionSettingsSaveDialogConfiguration extends RepositorySaveDialogConfiguration {

  /**
   * The title and description are looked up once, when the class loads, so every dialog built
   * afterwards shows those same strings.
   */
  private final static SelectionProResources resources = SelectionProResources.getInstance();
  private final static String TITLE = resources
      .getString("ConditionSettingsSaveDialogPage.title");
  private final static String DESCRIPTION = resources
      .getString("ConditionSettingsSaveDialogPage.description");

  public ConditionSettingsSaveDialogConfiguration(IRawNavigatorTree rawNavigatorTree,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry, ICadenzaModel cadenzaModel,
      String defaultName) {
    super(new ConditionSettingsFileChooserContext(cadenzaModel, rawNavigatorTree), nodeFactoryRegistry,
        new RepositorySaveDialogVisualizationProperties(
            defaultName, TITLE, DESCRIPTION));
  }

}
