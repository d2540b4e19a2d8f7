/*
 * Offers an edit action that changes a saved template's minimum and maximum result counts and
 * saves them through the repository persistence. execute fills a new dialog model from the
 * template description and shows the dialog. Unless it is cancelled, execute writes the values
 * back into that same description and then persists it. A stored 0 appears as an empty optional
 * field, and an empty field is stored as 0 again. The cache validator is built once in the
 * constructor, and getValidator always returns that instance.
 */
package de.gallanix.cadenza.pro.view.template.properties;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.CacheProcessingValidator;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingValidator;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingBaseObject;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.processing.AbstractResultProProcessing;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.swing.Icon;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class TemplatePropertiesProcessing extends AbstractResultProProcessing implements
    ITemplateProcessing {

  private final ISavedTemplateData templateData;
  private final ICadenzaModel cadenzaModel;
  private final CacheProcessingValidator validator;

  public TemplatePropertiesProcessing(
      ICadenzaModel cadenzaModel,
      ISavedTemplateData templateData,
      ITableResultFactory resultFactory) {
    super(resultFactory);
    this.cadenzaModel = cadenzaModel;
    this.templateData = templateData;
    // Built from the superclass's result cache and the template description as they are at
    // construction time.
    this.validator = new CacheProcessingValidator(getResultCache(), templateData
        .getTemplateDescription());
  }

  @Override
  public TemplateProcessingBaseObject getBaseObject() {
    // A new base object is created on every call, pairing the description with the cache's result
    // factory.
    return new TemplateProcessingBaseObject(getTemplateDescription(), getResultCache()
        .getResultFactory());
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.EDIT;
  }

  @Override
  public ITemplateDescription getTemplateDescription() {
    return templateData.getTemplateDescription();
  }

  @Override
  public Icon getIcon() {
    return BasicActionIconResources.PROPERTIES_ICON;
  }

  @Override
  public String getPrintName() {
    return "Eigenschaften";
  }

  @Override
  public boolean isContextMenuEntry() {
    return true;
  }

  @Override
  public void execute(
      Component parentComponent) throws ExecutionFailedException {
    TemplatePropertiesDialogModel model = new TemplatePropertiesDialogModel();
    ITemplateDescription templateDescription = getTemplateDescription();
    ObjectModel<Integer> minResultCountModel = model.getMinResultCountModel();
    int minResultCount = templateDescription.getMinResultCount();
    // Example: a stored minimum of 0 leaves the field empty, while 5 shows 5.
    minResultCountModel.setValue(minResultCount == 0 ? null : minResultCount);
    ObjectModel<Integer> maxResultCountModel = model.getMaxResultCountModel();
    int maxResultCount = templateDescription.getMaxResultCount();
    maxResultCountModel.setValue(maxResultCount == 0 ? null : maxResultCount);
    UserDialog userDialog = new UserDialog(
        parentComponent,
        new TemplatePropertiesDialogPage(model));
    userDialog.show();
    // On cancel nothing is written, so the description and the repository stay unchanged.
    if (userDialog.isCanceled()) {
      return;
    }
    // The description is changed before persisting, so if the update below fails, the in-memory
    // description still holds the new values.
    templateDescription.setMinResultCount(minResultCountModel.getValue() == null
        ? 0
        : minResultCountModel.getValue());
    templateDescription.setMaxResultCount(maxResultCountModel.getValue() == null
        ? 0
        : maxResultCountModel.getValue());
    // Each failure type of the repository update is wrapped in ExecutionFailedException, so
    // callers handle a single exception.
    try {
      cadenzaModel.getRepositoryPersistence().updateTemplateProperties(templateDescription);
    }
    catch (RemoteException e) {
      throw new ExecutionFailedException(e);
    }
    catch (LoginLostException e) {
      throw new ExecutionFailedException(e);
    }
    catch (IOException e) {
      throw new ExecutionFailedException(e);
    }
  }

  @Override
  public IProcessingValidator getValidator() {
    return validator;
  }

}
