/*
 * Typed list of attribute-name series. Its precondition combines one numeric-attribute
 * precondition for each series, in list order.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;

public class AttributeNameDataSeriesList extends AbstractDataSeriesList {

  @Override
  public boolean equals(final Object obj) {
    // Adds only a type check to the base list comparison, because this class has no fields of its
    // own.
    if(!(obj instanceof AttributeNameDataSeriesList && super.equals(obj))) {
      return false;
    }
    return true;
  }

  public AttributeNameDataSeriesList getClone() {
    return (AttributeNameDataSeriesList) clone();
  }

  /**
   * Only the two setDataSeries methods are synchronized; adding, reading and the moves inherited
   * from the base class are not.
   */
  public synchronized void setDataSeries(final AttributeNameDataSeriesDescription[] series) {
    super.setAbstractDataSeries(series);
  }

  public synchronized void setDataSeries(
      final int index,
      final AttributeNameDataSeriesDescription series) {
    super.setAbstractDataSeries(index, series);
  }

  public AttributeNameDataSeriesDescription[] getDataSeries() {
    // Returns a new array, so changing the array does not change the list, though the elements are
    // the stored instances.
    return (AttributeNameDataSeriesDescription[]) super.getSeriesList().toArray(
        new AttributeNameDataSeriesDescription[super.getSeriesList().size()]);
  }

  public AttributeNameDataSeriesDescription getDataSeries(int index) {
    return (AttributeNameDataSeriesDescription) super.getAbstractDataSeries(index);
  }

  public void addDataSeries(AttributeNameDataSeriesDescription series) {
    super.addAbstractDataSeries(series);
  }

  public final ITemplatePrecondition getPrecondition(TableResultKey tableResultKey) {
    final CompositePrecondition result = new CompositePrecondition();
    // With two series on attributes "a" and "b" the composite holds two preconditions in that
    // order; with no series it is empty.
    for(int i = 0; i < getDataSeriesCount(); i++) {
      result.add(getDataSeries(i).getPrecondition(tableResultKey));
    }
    return result;
  }
}
