/*
 * Leaf navigator node for one saved condition settings item. Deleting it asks the persister
 * supplied at construction to remove the stored settings at the node's id path below the root. An
 * IOException from the persister is only logged, not rethrown, so delete returns normally even
 * when the removal failed.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.repository.ItemDescriptionNodeData;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;

public class ConditionSettingsNode extends DefaultNavigationNode {

  private static final Logger logger = Logging.getLogger(ConditionSettingsNode.class);

  private final IConditionSettingsPersister persister;

  public ConditionSettingsNode(ItemDescriptionNodeData data,
      IConditionSettingsPersister persister) {
    super(new DefaultNavigationNodeConfiguration(data.getId(), data.getPrintName()));
    // Checks the persister here, at construction, so that delete is never the first place to meet
    // a null persister.
    Ensure.ensureArgumentNotNull(persister);
    this.persister = persister;
  }

  @Override
  public boolean getAllowsChildren() {
    // Returning false marks this node as a leaf in the Swing tree model, so it can never hold
    // children.
    return false;
  }

  @Override
  public void delete() {
    try {
      persister.deleteSettings(getIdPathWithoutRoot());
    }
    catch (IOException e) {
      logger.error(e);
    }
  }

}
