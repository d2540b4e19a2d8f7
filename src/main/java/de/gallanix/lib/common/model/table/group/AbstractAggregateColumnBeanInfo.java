/*
 * Supplies JavaBeans metadata that exposes one property, aggregatedColumnName, looked up on
 * AbstractAggregateFunction and shown under a fixed display name. The descriptor array is built on
 * the first getPropertyDescriptors call and kept for later calls; if building it throws, the error
 * is logged and an empty array is kept instead.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.group.function.AbstractAggregateFunction;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AbstractAggregateColumnBeanInfo extends SimpleBeanInfo {

  private final static Logger logger = Logging.getLogger(AbstractAggregateColumnBeanInfo.class);
  private PropertyDescriptor[] propertyDescriptors;

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    if (propertyDescriptors == null) {
      createPropertyDescriptors();
    }
    return propertyDescriptors;
  }

  private void createPropertyDescriptors() {
    try {
      // The descriptor constructor needs matching getter and setter methods for
      // aggregatedColumnName on AbstractAggregateFunction, and throws if they are absent, which
      // leads to the catch below.
      final PropertyDescriptor aggregatedColumnNameDescriptor = new PropertyDescriptor("aggregatedColumnName", //$NON-NLS-1$
          AbstractAggregateFunction.class);
      aggregatedColumnNameDescriptor.setDisplayName("aggregate-column-name");//$NON-NLS-1$ 
      propertyDescriptors = new PropertyDescriptor[] { aggregatedColumnNameDescriptor };
    }
    catch (final Exception exception) {
      logger.error(exception.getMessage(), exception);
      propertyDescriptors = new PropertyDescriptor[0];
    }
  }
}
