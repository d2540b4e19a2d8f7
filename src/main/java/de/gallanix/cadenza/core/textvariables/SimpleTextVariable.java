package de.gallanix.cadenza.core.textvariables;

/**
 * A text variable with a fixed value, e.g. "file" for the path of a file.
 */
public class SimpleTextVariable implements ISimpleTextVariable {

  private final String name;
  private final String value;

  /**
   * Neither argument is checked, so a null name or value is stored and returned as is.
   */
  public SimpleTextVariable(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getValue() {
    return value;
  }
}
