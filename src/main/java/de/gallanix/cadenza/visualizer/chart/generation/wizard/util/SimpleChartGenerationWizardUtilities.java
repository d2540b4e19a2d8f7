/*
 * Builds a placeholder attribute description that carries only a display name: getPrintName and
 * toString return the given name, while getName, getType and getFormatPattern return null.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.util;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.ITableAttributeDescription;

public class SimpleChartGenerationWizardUtilities {

  private SimpleChartGenerationWizardUtilities() {
    //static use only
  }

  public static ITableAttributeDescription createNullAttribute(final String name) {
    return new ITableAttributeDescription() {
      @Override
      public String getName() {
        // With a null internal name, code that looks attributes up by name cannot match this
        // placeholder to a real attribute.
        return null;
      }

      @Override
      public String getPrintName() {
        return name;
      }

      @Override
      public String toString() {
        return getPrintName();
      }

      @Override
      public AttributeType getType() {
        return null;
      }

      @Override
      public String getFormatPattern() {
        return null;
      }
    };
  }
}
