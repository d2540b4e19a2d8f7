/*
 * Base for style-editing dialog pages: it holds one style edit model, fixed at construction and
 * never replaced, which subclasses read through getModel.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public abstract class AbstractStyleDialogPage extends AbstractDialogPage {

  private final AbstractStyleEditModel model;

  public AbstractStyleDialogPage(AbstractStyleEditModel model, IBasicMessage defaultMessage) {
    super(defaultMessage);
    // Rejects a null model before assignment, so getModel never returns null.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  public AbstractStyleEditModel getModel() {
    return model;
  }
}
