package de.gallanix.cadenza.engine.api.reporting;

/**
 * Parameter description with a fixed value that the user is not asked for.
 */
public class FixedReportUserParameterDescription implements IEngineReportUserParameterDescription {
  private final String name;
  private final Object value;

  public FixedReportUserParameterDescription(final String name, final Object value) {
    this.name = name;
    // The value is stored as given and may be null.
    this.value = value;
  }

  @Override
  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public void accept(final IReportUserParameterVisitor visitor) {
    // Lets a visitor handle fixed parameters apart from other parameter descriptions.
    visitor.visitFixedParameter(this);
  }
}
