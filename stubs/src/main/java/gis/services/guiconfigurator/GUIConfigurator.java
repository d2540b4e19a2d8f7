// Stand-in for the map engine (GISterm): collects the actions that services add to menu extension points.
package gis.services.guiconfigurator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

public class GUIConfigurator {

  private final Map<String, List<Action>> extensions = new LinkedHashMap<String, List<Action>>();

  public synchronized void addExtension(String extensionPoint, Action action) {
    List<Action> actions = extensions.get(extensionPoint);
    if (actions == null) {
      actions = new ArrayList<Action>();
      extensions.put(extensionPoint, actions);
    }
    actions.add(action);
  }

  public synchronized Action[] getExtensions(String extensionPoint) {
    List<Action> actions = extensions.get(extensionPoint);
    return actions == null ? new Action[0] : actions.toArray(new Action[actions.size()]);
  }
}
