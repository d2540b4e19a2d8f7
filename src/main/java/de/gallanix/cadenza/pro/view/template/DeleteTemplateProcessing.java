/*
 * Template action that deletes a saved template through the model's repository persistence. It
 * offers itself as a context menu entry with a delete icon and label. The four checked exceptions
 * the delete can raise are each wrapped in ExecutionFailedException with the original as cause.
 * The result factory is handed to the superclass, which supplies the result cache used to build
 * the base object.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.AbstractResultProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingBaseObject;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.processing.IProTemplateProcessing;
import de.gallanix.cadenza.pro.processing.icon.SwingIconDescription;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;

import java.awt.Component;
import java.rmi.RemoteException;

import net.gallanix.commons.swing.icon.CommonIcons;

public class DeleteTemplateProcessing extends AbstractResultProcessing implements IProTemplateProcessing {

  private final ISavedTemplateData templateData;
  private final ICadenzaModel cadenzaModel;

  public DeleteTemplateProcessing(ICadenzaModel cadenzaModel, ISavedTemplateData templateData, ITableResultFactory resultFactory) {
    super(resultFactory);
    this.templateData = templateData;
    this.cadenzaModel = cadenzaModel;
  }

  /**
   * parentComponent is not used, since deletion shows no dialog here. Unchecked exceptions from
   * the persistence call pass through unwrapped.
   */
  public void execute(Component parentComponent) throws ExecutionFailedException {
    try {
      cadenzaModel.getRepositoryPersistence().deleteTemplate(templateData);
    }
    catch (RemoteException e) {
      throw new ExecutionFailedException(e);
    }
    catch (LoginLostException e) {
      throw new ExecutionFailedException(e);
    }
    catch (DBException e) {
      throw new ExecutionFailedException(e);
    }
    catch (DisyIOException e) {
      throw new ExecutionFailedException(e);
    }
  }

  public String getPrintName() {
    // Fixed label shown to users for this action.
    return "Löschen";
  }

  public IIconDescription getIconDescription() {
    return new SwingIconDescription(CommonIcons.DELETE);
  }

  public ITemplateDescription getTemplateDescription() {
    return templateData.getTemplateDescription();
  }

  /**
   * Returning true places this action in the template's context menu.
   */
  public boolean isContextMenuEntry() {
    return true;
  }

  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.DELETE;
  }

  /**
   * Builds a new base object on every call, pairing this template's description with the result
   * factory held in the inherited result cache.
   */
  public final TemplateProcessingBaseObject getBaseObject() {
    return new TemplateProcessingBaseObject(getTemplateDescription(), getResultCache()
        .getResultFactory());
  }
}
