package de.gallanix.lib.basics.holder;

/**
 * Holds a string, e.g. for results set in anonymous classes.
 */
public class StringHolder extends ObjectHolder<String> {

  public StringHolder() {
    // Fixes the holder's value type to String.
    super(String.class);
  }
}
