/*
 * Maps condition type strings to the factories that build their views. Factories are registered by
 * type, and createConditionView picks one by the type in the model's description and delegates to
 * it. For a type with no factory, it logs an error and returns null, so callers must handle a
 * missing view.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.IConditionView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactory;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class ConditionViewFactoryRegistry implements IConditionViewFactoryRegistryExtension {

  private static final IResources resources = SelectionProResources.getInstance();

  private static Logger logger = Logging.getLogger(ConditionViewFactoryRegistry.class);

  /**
   * Raw map from type string to IConditionViewFactory; registering a type again replaces the
   * earlier factory.
   */
  private final Map factories = new HashMap();

  @Override
  public void addConditionViewFactory(final String type, final IConditionViewFactory factory) {
    factories.put(type, factory);
  }

  @Override
  public IConditionView createConditionView(final ConditionModel conModel,
      final ConditionViewSetup setup) {
    final String type = conModel.getDescription().getType();
    final IConditionViewFactory factory = (IConditionViewFactory) factories.get(type);
    if (factory == null) {
      // The resource pattern is filled with the unknown type as its first argument, so the log
      // names the type that was looked up.
      final MessageFormat messageFormat = new MessageFormat(resources.getString("noSuppForCondView"));
      logger.error(messageFormat.format(new Object[] { type }));
      return null;
    }
    return factory.createConditionView(conModel, setup);
  }
}
