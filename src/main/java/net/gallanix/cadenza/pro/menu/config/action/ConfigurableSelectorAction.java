/*
 * Adapts plain configuration values to SmartSelectorAction. The label and tooltip become an action
 * configuration without an icon, and the selector name and error text are handed through
 * unchanged.
 */
package net.gallanix.cadenza.pro.menu.config.action;

import de.gallanix.cadenza.core.model.ICadenzaModelProvider;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.IActionConfiguration;

public class ConfigurableSelectorAction extends SmartSelectorAction {

  public ConfigurableSelectorAction(ICadenzaModelProvider cadenzaModelProvider, final String labelName,
      final String toolTipText, final String errorMessageText, final String selectorName) {
    // The anonymous class captures the final parameters, so the label and tooltip it reports later
    // are the ones given here.
    super(new IActionConfiguration() {

      @Override
      public Icon getIcon() {
        return null;
      }

      @Override
      public String getName() {
        return labelName;
      }

      @Override
      public String getToolTipText() {
        return toolTipText;
      }
    }, cadenzaModelProvider, selectorName, errorMessageText);
  }
}
