/*
 * Holds what a condition view factory needs besides the condition model. SelectorView makes one of
 * these for each condition: every one gets its own result view, but all share the same settings
 * data, tool bar and container view.
 */
package de.gallanix.lfu.sds.client.view.condition;

import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsData;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;

import net.gallanix.commons.core.util.Ensure;

/** What a condition view is built with besides its model. */
public class ConditionViewSetup {

  private final ConditionResultView conditionResultView;
  private final IConditionSettingsData conditionSettingsData;
  private final SelectorServiceToolBar selectorServiceToolBar;
  private final ConditionContainerView selectorView;

  public ConditionViewSetup(ConditionResultView conditionResultView, IConditionSettingsData conditionSettingsData,
      SelectorServiceToolBar selectorServiceToolBar, ConditionContainerView selectorView) {
    // Only the result view is checked. The settings data, tool bar and container view may be null,
    // and their getters then return null.
    Ensure.ensureArgumentNotNull(conditionResultView);
    this.conditionResultView = conditionResultView;
    this.conditionSettingsData = conditionSettingsData;
    this.selectorServiceToolBar = selectorServiceToolBar;
    this.selectorView = selectorView;
  }

  public ConditionResultView getConditionResultView() {
    return conditionResultView;
  }

  public IConditionSettingsData getConditionSettingsData() {
    return conditionSettingsData;
  }

  public SelectorServiceToolBar getSelectorServiceToolBar() {
    return selectorServiceToolBar;
  }

  public ConditionContainerView getSelectorView() {
    return selectorView;
  }
}
