package de.gallanix.lib.sqlgenerator.functionparser;

/**
 * Die Klasse {@link FunctionTransformerParameters} repräsentiert die Parameter, die der
 * {@link Printer} zum Übersetzen von Funktionen verwendet.
 * 
 */
public class FunctionTransformerParameters {

  /**
   * Der Wert {@link #IDENTITY} enthält die Standard-Transformationsparameter, die ansonsten zu einer
   * Identitätsabbildung führen.
   */
  public static final FunctionTransformerParameters IDENTITY =
      new FunctionTransformerParameters(new NullFunctionTransformer(), null);

  private final IFunctionTransformer transformer;
  private final String statementGenerator;

  /**
   * Either argument may be null; IDENTITY passes a null statement generator.
   */
  public FunctionTransformerParameters(IFunctionTransformer transformer, String statementGenerator) {
    this.transformer = transformer;
    this.statementGenerator = statementGenerator;
  }

  /**
   * Delegates to the transformer, handing it the stored statement generator name with every call.
   */
  public String transform(String function) throws ParserException {
    return transformer.transform(function, statementGenerator);
  }

}
