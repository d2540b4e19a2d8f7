/*
 * Holds the configuration of one chart data set and binds it to a single TableResultKey. The
 * configuration covers the chart type, the Urbild attribute, optional sorting and interval
 * attribute names, a name, several flags, the arrow type and two series lists. Each setter
 * compares against the current value and calls fireChangeEvent only on a real change, so listeners
 * are told about an edit once. getPrecondition turns the configured attribute names into a
 * CompositePrecondition checked against the table result. It picks the name-based or the
 * value-based series list according to the grouping flag. clone gives the copy its own series
 * lists.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.core.template.precondition.AttributeExistsPrecondition;
import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.properties.RectangleArrowType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AbstractAutomaticUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DataSet extends AbstractChangeableModel implements IChartTypeProvider {

  public static final RectangleArrowType DEFAULT_RECTANGLE_ARROW_TYPE = RectangleArrowType.LINE_AND_ARROW;
  public static final DChartType DEFAULT_CHART_TYPE = DChartType.COLUMN_CHART;

  /**
   * Two series lists: the name list is used when grouping is off and the value list when it is on,
   * and getPrecondition consults only the one that matches the grouping flag.
   */
  private AttributeNameDataSeriesList attributeNameDataSeriesList = new AttributeNameDataSeriesList();
  private AttributeValueDataSeriesList attributeValueDataSeriesList = new AttributeValueDataSeriesList();
  /**
   * May be null; getPrecondition then adds no check for it, and equals compares it through
   * ObjectUtilities.equals.
   */
  private IUrbildAttribute urbildAttribute;
  private String sortingAttributeName;

  private DChartType chartType = DEFAULT_CHART_TYPE;
  private String intervalStartAttributeName;
  private String intervalEndAttributeName;
  /**
   * Starts as an empty string and setName refuses null, so equals can call name.equals without a
   * null check.
   */
  private String name = ""; //$NON-NLS-1$
  private boolean grouping = true;
  /**
   * Fixed at construction; every AttributeExistsPrecondition built here and both series list
   * preconditions are scoped to this key.
   */
  private final TableResultKey tableResultKey;
  private boolean numericAsDiscrete = false;
  private boolean active = true;
  private RectangleArrowType rectangleArrowType = DataSet.DEFAULT_RECTANGLE_ARROW_TYPE;

  public DataSet(IUrbildAttribute urbildAttribute) {
    // Binds the data set to TableResultMap.ROOT_KEY as its table result key.
    this(TableResultMap.ROOT_KEY, urbildAttribute);
  }

  public DataSet(TableResultKey tableResultKey, IUrbildAttribute urbildAttribute) {
    Ensure.ensureArgumentNotNull(tableResultKey);
    this.tableResultKey = tableResultKey;
    this.urbildAttribute = urbildAttribute;
  }

  public DataSet getClone() {
    return (DataSet)clone();
  }

  public TableResultKey getTableResultKey() {
    return tableResultKey;
  }

  @Override
  public Object clone() {
    final DataSet clone = (DataSet)super.clone();
    // Replaces the copied references with cloned series lists, so editing the lists on the clone
    // leaves this data set's lists untouched.
    clone.attributeNameDataSeriesList = attributeNameDataSeriesList.getClone();
    clone.attributeValueDataSeriesList = attributeValueDataSeriesList.getClone();
    return clone;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DataSet)) {
      return false;
    }
    final DataSet other = (DataSet)obj;
    // Compares every configurable field, including both series lists; tableResultKey is not part
    // of the comparison.
    return active == other.active
           && grouping == other.grouping
           && name.equals(other.name)
           && numericAsDiscrete == other.numericAsDiscrete
           && attributeNameDataSeriesList.equals(other.attributeNameDataSeriesList)
           && attributeValueDataSeriesList.equals(other.attributeValueDataSeriesList)
           && ObjectUtilities.equals(chartType, other.chartType)
           && ObjectUtilities.equals(urbildAttribute, other.urbildAttribute)
           && ObjectUtilities.equals(sortingAttributeName, other.sortingAttributeName)
           && ObjectUtilities.equals(intervalStartAttributeName, other.intervalStartAttributeName)
           && ObjectUtilities.equals(intervalEndAttributeName, other.intervalEndAttributeName)
           && rectangleArrowType == other.rectangleArrowType;
  }

  public void setChartType(DChartType chartType) {
    Ensure.ensureArgumentNotNull(chartType);
    // An unchanged value returns early so no change event fires; each setter below follows the
    // same pattern.
    if (chartType.equals(this.chartType)) {
      return;
    }
    this.chartType = chartType;
    fireChangeEvent();
  }

  public IUrbildAttribute getUrbildAttribute() {
    return urbildAttribute;
  }

  /**
   * Accepts null, which removes the Urbild attribute's name check from getPrecondition.
   */
  public void setUrbildAttribute(IUrbildAttribute urbildAttribute) {
    if (ObjectUtilities.equals(this.urbildAttribute, urbildAttribute)) {
      return;
    }
    this.urbildAttribute = urbildAttribute;
    fireChangeEvent();
  }

  public void setSortingAttributeName(String sortingAttributeName) {
    if (ObjectUtilities.equals(this.sortingAttributeName, sortingAttributeName)) {
      return;
    }
    this.sortingAttributeName = sortingAttributeName;
    fireChangeEvent();
  }

  public DChartType getChartType() {
    return chartType;
  }

  public boolean isGrouping() {
    return grouping;
  }

  public void setGrouping(boolean grouping) {
    if (this.grouping == grouping) {
      return;
    }
    this.grouping = grouping;
    fireChangeEvent();
  }

  public boolean hasSortingAttributeName() {
    return getSortingAttributeName() != null;
  }

  public String getSortingAttributeName() {
    return sortingAttributeName;
  }

  /**
   * Builds a precondition tree. For example, sorting name "s", a NamedUrbildAttribute "n", no
   * interval names and grouping on yield existence checks for "s" and "n", plus the value series
   * list precondition; null names add nothing.
   */
  public ITemplatePrecondition getPrecondition() {
    final CompositePrecondition precondition = new CompositePrecondition();
    addOptionalAttributeExistsPrecondition(precondition, sortingAttributeName);
    if (urbildAttribute != null) {
      // Only named Urbild attributes contribute an attribute name; automatic ones add no check.
      urbildAttribute.accept(new IUrbildAttributeVisitor() {
        @Override
        public void visit(NamedUrbildAttribute attribute) {
          addOptionalAttributeExistsPrecondition(precondition, attribute.getAttributeName());
        }

        @Override
        public void visit(AbstractAutomaticUrbildAttribute attribute) {
          // All automatic types don't have attributes.
        }
      });
    }
    addOptionalAttributeExistsPrecondition(precondition, intervalStartAttributeName);
    addOptionalAttributeExistsPrecondition(precondition, intervalEndAttributeName);
    // The grouping flag decides which series list must be satisfied, and the attributes of the
    // other list are not required.
    if (!isGrouping()) {
      precondition.add(attributeNameDataSeriesList.getPrecondition(tableResultKey));
    }
    else {
      precondition.add(attributeValueDataSeriesList.getPrecondition(tableResultKey));
    }
    return precondition;
  }

  /**
   * Adds an existence check for the attribute within tableResultKey, or nothing when the name is
   * null, which keeps each of these attributes optional.
   */
  private void addOptionalAttributeExistsPrecondition(
      CompositePrecondition precondition,
      String attributeName) {
    if (attributeName != null) {
      precondition.add(new AttributeExistsPrecondition(tableResultKey, attributeName));
    }
  }

  public String getIntervalStartAttributeName() {
    return intervalStartAttributeName;
  }

  public String getIntervalEndAttributeName() {
    return intervalEndAttributeName;
  }

  public void setIntervalEndAttributeName(String intervalEndAttributeName) {
    if (ObjectUtilities.equals(this.intervalEndAttributeName, intervalEndAttributeName)) {
      return;
    }
    this.intervalEndAttributeName = intervalEndAttributeName;
    fireChangeEvent();
  }

  public void setIntervalStartAttributeName(String intervalStartAttributeName) {
    if (ObjectUtilities.equals(this.intervalStartAttributeName, intervalStartAttributeName)) {
      return;
    }
    this.intervalStartAttributeName = intervalStartAttributeName;
    fireChangeEvent();
  }

  public AttributeNameDataSeriesList getAttributeNameDataSeriesList() {
    return attributeNameDataSeriesList;
  }

  public AttributeValueDataSeriesList getAttributeValueDataSeriesList() {
    return attributeValueDataSeriesList;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    Ensure.ensureArgumentNotNull(name);
    if (this.name.equals(name)) {
      return;
    }
    this.name = name;
    fireChangeEvent();
  }

  public void setNumericAsDiscrete(boolean numericAsDiscrete) {
    if (this.numericAsDiscrete == numericAsDiscrete) {
      return;
    }
    this.numericAsDiscrete = numericAsDiscrete;
    fireChangeEvent();
  }

  public boolean isNumericAsDiscrete() {
    return numericAsDiscrete;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    if (this.active == active) {
      return;
    }
    this.active = active;
    fireChangeEvent();
  }

  public RectangleArrowType getRectangleArrowType() {
    return rectangleArrowType;
  }

  public void setRectangleArrowType(RectangleArrowType rectangleArrowType) {
    // Null is rejected before the comparison; the field starts at DEFAULT_RECTANGLE_ARROW_TYPE.
    Ensure.ensureArgumentNotNull(rectangleArrowType);
    if (this.rectangleArrowType == rectangleArrowType) {
      return;
    }
    this.rectangleArrowType = rectangleArrowType;
    fireChangeEvent();
  }
}
