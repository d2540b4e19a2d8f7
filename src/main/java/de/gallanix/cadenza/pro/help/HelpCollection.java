/*
 * Registry of help controls keyed by help id. It also keeps the configurations in registration
 * order so that menus can be built from them.
 */
package de.gallanix.cadenza.pro.help;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class HelpCollection implements IHelpCollection {

  private final Map<String, IHelpControl> helpControls = new HashMap<String, IHelpControl>();
  private final List<IHelpConfiguration> helpConfigurations = new ArrayList<IHelpConfiguration>();

  @Override
  public void setHelpControl(IHelpConfiguration configuration, IHelpControl control) {
    String helpId = configuration.getHelpId();
    // A second registration of the same id is rejected before either collection is touched, so the
    // map and the list stay in step.
    Ensure.ensureArgumentFalse(MessageFormat.format("Help id '{0}' is already configured.", helpId), helpControls.containsKey(helpId)); //$NON-NLS-1$
    helpConfigurations.add(configuration);
    helpControls.put(helpId, control);
  }

  @Override
  public IHelpControl getHelpControl(String id) {
    return helpControls.get(id);
  }

  @Override
  public Iterable<IHelpConfiguration> getAllConfigurations() {
    // Returns the configurations in registration order, which is the order in which menus built
    // from this collection list their help entries.
    return helpConfigurations;
  }

}
