package net.gallanix.commons.core.model;

/** Holds a string; setting a different string notifies the listeners. */
public class StringModel extends ObjectModel<String> {

  /**
   * Whether a new string fires depends on equality, not identity.
   */
  public StringModel() {
    super();
  }

  public StringModel(String value) {
    super(value);
  }
}
