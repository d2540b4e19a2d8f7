/*
 * Keeps action factories in the order they were added, refusing null through Ensure but keeping
 * duplicates. getActionsFactories returns them as a new array, so callers cannot change the
 * registry through it.
 */
package de.gallanix.lib.gui.filemanager;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.dialog.IFileModelActionFactory;

public class FileManagerActionFactoryRegistry {

  private final List<IFileModelActionFactory> actionFactories =
      new ArrayList<IFileModelActionFactory>();

  public void addActionFactory(IFileModelActionFactory actionFactory) {
    Ensure.ensureArgumentNotNull(actionFactory);

    actionFactories.add(actionFactory);
  }

  public IFileModelActionFactory[] getActionsFactories() {
    return actionFactories.toArray(new IFileModelActionFactory[actionFactories.size()]);
  }

}
