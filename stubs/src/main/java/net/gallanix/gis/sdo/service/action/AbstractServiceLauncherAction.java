// Stand-in for the map engine (GISterm): a menu action that starts a spatial service in a child process.
package net.gallanix.gis.sdo.service.action;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelProvider;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceReference;

import gis.services.MessageUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import net.gallanix.commons.swing.action.IActionConfiguration;

public abstract class AbstractServiceLauncherAction extends AbstractAction {

  private final ICadenzaModelProvider sessionProvider;
  private final IDataSourceReference dataSourceReference;

  protected AbstractServiceLauncherAction(IActionConfiguration configuration, ICadenzaModelProvider sessionProvider,
      IDataSourceReference dataSourceReference) {
    super(configuration.getName(), configuration.getIcon());
    putValue(SHORT_DESCRIPTION, configuration.getToolTipText());
    this.sessionProvider = sessionProvider;
    this.dataSourceReference = dataSourceReference;
  }

  /** The command line; arguments with blanks are in double quotes. */
  protected abstract String getCommandString(String dataSourceName, URL dataSourcesSourceUrl);

  public void actionPerformed(ActionEvent event) {
    ICadenzaModel session = sessionProvider.getCadenzaModel();
    DataSourceCategory category = session.getRepositoryModel().getRepository().getDataSourceCategories()
        .getCategory(dataSourceReference.getCategoryName());
    URL dataSourcesUrl = session.getRepositoryModel().createUrlInRootRepository(category.getDataSourcesFileName());
    ProcessBuilder builder = new ProcessBuilder(splitCommand(getCommandString(dataSourceReference.getName(), dataSourcesUrl)));
    // the child runs with the class path of this program
    builder.environment().put("CLASSPATH", System.getProperty("java.class.path"));
    builder.inheritIO();
    try {
      builder.start();
    }
    catch (IOException e) {
      MessageUtilities.indicateStandardErrorMessage(
          event.getSource() instanceof Component ? (Component) event.getSource() : null,
          "Der Dienst konnte nicht gestartet werden.", e);
    }
  }

  static List<String> splitCommand(String command) {
    List<String> parts = new ArrayList<String>();
    StringBuilder part = new StringBuilder();
    boolean quoted = false;
    boolean any = false;
    for (char c : command.toCharArray()) {
      if (c == '"') {
        quoted = !quoted;
        any = true;
      }
      else if (c == ' ' && !quoted) {
        if (any) {
          parts.add(part.toString());
        }
        part.setLength(0);
        any = false;
      }
      else {
        part.append(c);
        any = true;
      }
    }
    if (any) {
      parts.add(part.toString());
    }
    return parts;
  }
}
