/*
 * Contract for one options tab: it builds its controls, fills them from the generation model,
 * writes them into a template, fires change events and says whether it applies to a model.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.IChangeableModel;

public interface IChartOptionsPanel extends IChangeableModel {

  JComponent createContent();

  String getTitle();

  /**
   * Called after createContent, as implementations fill controls built there.
   */
  void initializeControlsFromData(SimpleChartGenerationModel model);

  void saveDataToModel(ISimpleChartTemplate template);

  boolean isEnabledFor(SimpleChartGenerationModel model);

  void requestFocus();

  /**
   * Wird von dem Panel die Meldung liefert, dass dessen Daten korrekt sind, so wird <code>null</code> zurückgegeben.
   */
  IBasicMessage getCurrentErrorMessage();
}
