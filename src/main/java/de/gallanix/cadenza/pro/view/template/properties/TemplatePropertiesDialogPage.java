/*
 * Builds the properties dialog page with two optional integer fields, the minimum and maximum
 * result counts, bound to the models of the shared dialog model. The minimum field has no
 * cross-check. The maximum field gets a range validator over both models, so a maximum below the
 * minimum shows the given message. Panels are added minimum first, then maximum.
 */
package de.gallanix.cadenza.pro.view.template.properties;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.dialog.input.IMessageProducingValidator;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;
import net.gallanix.commons.swing.dialog.input.NullMessageProducingValidator;
import net.gallanix.commons.swing.dialog.input.RangeCheckingValidator;
import net.gallanix.commons.swing.dialog.input.SmartDialogPage;
import net.gallanix.commons.swing.dialog.input.number.OptionalIntegerSmartDialogPanel;

public class TemplatePropertiesDialogPage extends SmartDialogPage {

  private static final String DEFAULT_MESSAGE =
      "Bitte geben Sie die Eigenschaften der Weiterverarbeitung an.";

  private final TemplatePropertiesDialogModel model;

  public TemplatePropertiesDialogPage(
      TemplatePropertiesDialogModel model) {
    super(DEFAULT_MESSAGE);
    this.model = model;
  }

  @Override
  protected void addPanels(
      ISmartDialogPanelsBuilder builder) {
    ObjectModel<Integer> minResultCountModel = model.getMinResultCountModel();
    ObjectModel<Integer> maxResultCountModel = model.getMaxResultCountModel();
    // The no-op validator leaves the minimum field free of any check beyond the integer bounds
    // passed to the panel.
    OptionalIntegerSmartDialogPanel minResultCountPanel = new OptionalIntegerSmartDialogPanel(
        minResultCountModel,
        new NullMessageProducingValidator(),
        "Minimale Ergebnisanzahl begrenzen",
        "Minimale Ergebnisanzahl:",
        1,
        1,
        Integer.MAX_VALUE);
    // The check reads both models, the minimum as the lower side and the maximum as the upper, and
    // is attached only to the maximum panel.
    IMessageProducingValidator validator = new RangeCheckingValidator(
        minResultCountModel,
        maxResultCountModel,
        "Die maximale Ergebnisanzahl darf nicht kleiner als die minimale Ergebnisanzahl sein.");
    OptionalIntegerSmartDialogPanel maxResultCountPanel = new OptionalIntegerSmartDialogPanel(
        maxResultCountModel,
        validator,
        "Maximale Ergebnisanzahl begrenzen",
        "Maximale Ergebnisanzahl:",
        1,
        1,
        Integer.MAX_VALUE);
    builder.add(minResultCountPanel);
    builder.add(maxResultCountPanel);
  }

  @Override
  public String getTitle() {
    return "Eigenschaften";
  }
}
