package de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

/** Registry of condition linkers by condition type name. */
public interface IConditionLinkerRegistryExtension extends IPlatformExtension {

  /**
   * In the registry that SelectionModule sets up, a second linker for the same condition type
   * replaces the first.
   */
  public void addSettingsConditionLinker(String conditionType, ISettingsConditionLinker linker);

  /** The linker registered for the condition type, or null. */
  public ISettingsConditionLinker getSettingsConditionLinker(String conditionType);
}
