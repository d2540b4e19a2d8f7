package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;

import java.awt.Component;

/**
 * Lets a model extension offer its own result page; the return value tells the caller whether one
 * was shown.
 */
public interface IShowResultPageExtension extends ICadenzaModelExtension {

  /**
   * @return true, wenn eine entsprechende Result Page angezeigt wurde
   */
  boolean showResultPage(Component parent, ICadenzaModel model);
}
