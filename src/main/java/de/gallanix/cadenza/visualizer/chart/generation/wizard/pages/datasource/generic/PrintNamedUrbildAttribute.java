/*
 * Pairs an IUrbildAttribute with the name used to print it. Both values are set once in the
 * constructor, which rejects either argument being null through Ensure, so both getters return
 * non-null values.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;

import net.gallanix.commons.core.util.Ensure;

public class PrintNamedUrbildAttribute {

  private final IUrbildAttribute urbildAttribute;
  private final String printName;

  public PrintNamedUrbildAttribute(final IUrbildAttribute urbildAttribute, final String printName) {
    Ensure.ensureArgumentNotNull(urbildAttribute);
    Ensure.ensureArgumentNotNull(printName);

    this.urbildAttribute = urbildAttribute;
    this.printName = printName;
  }

  public String getPrintName() {
    return printName;
  }

  public IUrbildAttribute getUrbildAttribute() {
    return urbildAttribute;
  }
}
