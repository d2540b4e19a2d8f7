/*
 * Single shared attribute that numbers rows by position, starting at one.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public class AutomaticCountingUrbildAttribute extends AbstractAutomaticUrbildAttribute {

  public final static AutomaticCountingUrbildAttribute INSTANCE = new AutomaticCountingUrbildAttribute();

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private AutomaticCountingUrbildAttribute() {
  }

  @Override
  public UrbildAttributeType getType() {
    return UrbildAttributeType.COUNTING;
  }

  @Override
  public IRowIndexValueProvider getRowIndexValueProvider() {
    return new IRowIndexValueProvider() {
      @Override
      public Object getRowIndexValue(int rowIndex, int rowCount) {
        // Index 0 gives 1, index 4 gives 5; rowCount is ignored.
        return new Integer(rowIndex + 1);
      }
    };
  }
}
