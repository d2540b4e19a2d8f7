/*
 * Decorator that checks the row count of the cached result against the template's limits before
 * the wrapped template processing runs. Outside the limits it shows a warning over the parent
 * component and returns without executing.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.DelegatingTemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;

public class ResultLimitsCheckingProcessingDecorator extends DelegatingTemplateProcessing
                                                    implements IProTemplateProcessing {

  private final IProTemplateProcessing processing;

  public ResultLimitsCheckingProcessingDecorator(IProTemplateProcessing processing) {
    super(processing);
    this.processing = processing;
  }

  @Override
  public void execute(Component parent)
      throws ExecutionFailedException,
      PreconditionFailedException {
    int resultCount = getResultCache().getResult().getTableModel().getRowCount();
    ITemplateDescription templateDescription = getTemplateDescription();
    int minResultCount = templateDescription.getMinResultCount();
    // The minimum is always checked; for example, with a minimum of 5 and only 3 rows, a warning
    // is shown and the wrapped processing is not called.
    if (resultCount < minResultCount) {
      SwingMessageIndicator.showMessage(
          parent,
          new Message(
              "Die Weiterverarbeitung kann erst ab einer Anzahl von " + minResultCount + " Ergebnissen ausgeführt werden", MessageType.WARNING)); //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
    int maxResultCount = templateDescription.getMaxResultCount();
    // A maximum of 0 or below means no upper limit. For example, a maximum of 100 with 150 rows
    // warns, while a maximum of 0 with 150 rows runs.
    if ((maxResultCount > 0) && (resultCount > maxResultCount)) {
      SwingMessageIndicator.showMessage(
          parent,
          new Message(
              "Die Weiterverarbeitung kann nur bis zu einer Anzahl von " + maxResultCount + " Ergebnissen ausgeführt werden", MessageType.WARNING)); //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
    // Both bounds are inclusive, so exactly minResultCount or exactly maxResultCount rows still
    // run.
    processing.execute(parent);
  }

}
