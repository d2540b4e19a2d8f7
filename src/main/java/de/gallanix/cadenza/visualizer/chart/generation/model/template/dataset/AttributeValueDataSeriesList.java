/*
 * Series list in which each series stands for one value of a grouping attribute. Alongside the
 * series it stores the names of the value, value start, value end and description attributes and
 * the grouping attribute's name and type; each setter fires a change event only when the value
 * actually changes. Changing the grouping attribute clears all series. A separate set records
 * which grouping values exist; it is replaced without firing events and is left out of equals. The
 * precondition requires the grouping and value attributes to exist once they are set.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.precondition.AttributeExistsPrecondition;
import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.lib.attribute.AttributeType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class AttributeValueDataSeriesList extends AbstractDataSeriesList {

  /**
   * The attribute names and the grouping type stay null until a setter is called.
   */
  private String valueAttributeName;
  private String groupingAttributeName;
  private AttributeType groupingAttributeType;
  private String valueStartAttributeName;
  private String valueEndAttributeName;
  private String descriptionAttributeName;
  /**
   * Queried only through isExistingGroupingAttributeValue; it is not linked to the series list.
   */
  private Set existingGroupingAttributeValues = new HashSet();

  public AttributeValueDataSeriesList getClone() {
    return (AttributeValueDataSeriesList) clone();
  }

  /**
   * Adds a check only for names that are set, so with neither set the composite is empty; the
   * start, end and description attributes are not checked here.
   */
  public ITemplatePrecondition getPrecondition(TableResultKey tableResultKey) {
    final CompositePrecondition result = new CompositePrecondition();
    if(groupingAttributeName != null) {
      result.add(new AttributeExistsPrecondition(tableResultKey, groupingAttributeName));
    }
    if(valueAttributeName != null) {
      result.add(new AttributeExistsPrecondition(tableResultKey, valueAttributeName));
    }
    return result;
  }

  @Override
  public Object clone() {
    final AttributeValueDataSeriesList clone = (AttributeValueDataSeriesList) super.clone();
    // The base clone already gave the copy its own series list; this gives it its own set of
    // existing values too.
    clone.existingGroupingAttributeValues = new HashSet(existingGroupingAttributeValues);
    return clone;
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof AttributeValueDataSeriesList && super.equals(obj))) {
      return false;
    }
    final AttributeValueDataSeriesList other = (AttributeValueDataSeriesList) obj;
    // The set of existing grouping values is not compared, so two lists that differ only there are
    // equal.
    return ObjectUtilities.equals(valueAttributeName, other.valueAttributeName)
        && ObjectUtilities.equals(valueStartAttributeName, other.valueStartAttributeName)
        && ObjectUtilities.equals(valueEndAttributeName, other.valueEndAttributeName)
        && ObjectUtilities.equals(descriptionAttributeName, other.descriptionAttributeName)
        && ObjectUtilities.equals(groupingAttributeName, other.groupingAttributeName)
        && ObjectUtilities.equals(groupingAttributeType, other.groupingAttributeType);
  }

  public String getValueAttributeName() {
    return valueAttributeName;
  }

  public void setValueAttributeName(String valueAttributeName) {
    // The value attribute name cannot be set back to null, unlike the start, end and description
    // names, which accept null.
    Ensure.ensureArgumentNotNull(valueAttributeName);
    if(ObjectUtilities.equals(this.valueAttributeName, valueAttributeName)) {
      return;
    }
    this.valueAttributeName = valueAttributeName;
    fireChangeEvent();
  }

  public void setValueStartAttributeName(String attributeName) {
    // Compares first so that setting the same name again fires no event.
    if(ObjectUtilities.equals(this.valueStartAttributeName, attributeName)) {
      return;
    }
    this.valueStartAttributeName = attributeName;
    fireChangeEvent();
  }

  public String getValueStartAttributeName() {
    return valueStartAttributeName;
  }

  public void setValueEndAttributeName(String attributeName) {
    if(ObjectUtilities.equals(this.valueEndAttributeName, attributeName)) {
      return;
    }
    this.valueEndAttributeName = attributeName;
    fireChangeEvent();
  }

  public String getValueEndAttributeName() {
    return valueEndAttributeName;
  }

  public void setDescriptionAttributeName(String attributeName) {
    if(ObjectUtilities.equals(this.descriptionAttributeName, attributeName)) {
      return;
    }
    this.descriptionAttributeName = attributeName;
    fireChangeEvent();
  }

  public String getDescriptionAttributeName() {
    return descriptionAttributeName;
  }

  public String getGroupingAttributeName() {
    return groupingAttributeName;
  }

  public AttributeType getGroupingAttributeType() {
    return groupingAttributeType;
  }

  /**
   * Goes through the base method, which compares with the current contents and stores clones.
   */
  public void setDataSeries(final AttributeValueDataSeriesDescription[] series) {
    super.setAbstractDataSeries(series);
  }

  public AttributeValueDataSeriesDescription getDataSeries(int index) {
    return (AttributeValueDataSeriesDescription) super.getAbstractDataSeries(index);
  }

  public void setDataSeries(final int index, final AttributeValueDataSeriesDescription series) {
    super.setAbstractDataSeries(index, series);
  }

  /**
   * The name must not be null but the type may be; a call with the current name and type does
   * nothing.
   */
  public void setGroupingAttribute(String name, AttributeType type) {
    Ensure.ensureArgumentNotNull(name);
    if(ObjectUtilities.equals(this.groupingAttributeName, name)
        && ObjectUtilities.equals(groupingAttributeType, type)) {
      return;
    }
    this.groupingAttributeType = type;
    this.groupingAttributeName = name;
    // Clears the live list directly, which fires no event of its own, and the one event below
    // covers both changes: with "region" and type A set, calling with "region" and type B clears
    // all series.
    getSeriesList().clear();
    fireChangeEvent();
  }

  public AttributeValueDataSeriesDescription[] getDataSeries() {
    return (AttributeValueDataSeriesDescription[]) getSeriesList().toArray(
        new AttributeValueDataSeriesDescription[getSeriesList().size()]);
  }

  public Object[] getGroupingAttributeValues() {
    // Returns the values in series order; for series on "North" and "South" it returns those two
    // values, and with no series an empty array.
    final AttributeValueDataSeriesDescription[] series = getDataSeries();
    final Object[] result = new Object[series.length];
    for(int i = 0; i < result.length; i++) {
      result[i] = series[i].getValue();
    }
    return result;
  }

  public void setExistingGroupingAttributeValues(Object[] existingValues) {
    // Replaces the contents instead of adding to them; duplicate values collapse into one and no
    // event is fired.
    Ensure.ensureArgumentNotNull(existingValues);
    existingGroupingAttributeValues.clear();
    existingGroupingAttributeValues.addAll(Arrays.asList(existingValues));
  }

  public boolean isExistingGroupingAttributeValue(Object value) {
    // Membership relies on the values' own equals and hashCode.
    return existingGroupingAttributeValues.contains(value);
  }
}
