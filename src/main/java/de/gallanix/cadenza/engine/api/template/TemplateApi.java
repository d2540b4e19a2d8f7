/*
 * Serves template requests against one model: loading dispatches by template type to a factory
 * taken from the injected map, while listing asks repository management for the current user's
 * saved templates of a result's object type and wraps each as a plain descriptor. Both operations
 * read the model supplied at construction, and the factory map is stored as given and only read.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.exception.CadenzaProcessException;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.api.template.ITemplateApi;
import de.gallanix.cadenza.api.template.ITemplateDescriptor;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.engine.api.result.ResultType;

import java.rmi.RemoteException;
import java.util.Map;

public class TemplateApi implements ITemplateApi {

  /**
   * Keyed by template type; a type with no entry makes loadTemplate throw instead of returning
   * null.
   */
  private final Map<TemplateType, ITemplateFactory> factoryByType;
  private final ICadenzaModel cadenzaModel;

  public TemplateApi(ICadenzaModel cadenzaModel, Map<TemplateType, ITemplateFactory> templateFactoryByType) {
    this.cadenzaModel = cadenzaModel;
    this.factoryByType = templateFactoryByType;
  }

  public ITemplate loadTemplate(final IResult result, final TemplateType type, final String id) throws NoSuchTemplateException, ProcessExecutionFailedException {
    ITemplateFactory factory = factoryByType.get(type);
    // An absent factory means the type is unsupported, and this surfaces as an unchecked
    // exception, not as NoSuchTemplateException.
    if (factory == null) {
      throw new UnsupportedOperationException("Template type " + type + " not supported.");
    }
    return factory.loadTemplate(result, id, cadenzaModel);
  }

  public ITemplateDescriptor[] listTemplates(IResultType resultType) throws CadenzaProcessException {
    ICadenzaObjectTypeList businessObjectTypes = cadenzaModel.getRepositoryModel().getRepository().getCadenzaObjectTypes();
    // The cast requires resultType to be this engine's ResultType; any other implementation fails
    // with ClassCastException.
    ICadenzaObjectType objectType = ((ResultType) resultType).getCadenzaObjectType(businessObjectTypes);
    // Templates are listed per user, so the result reflects the user held in the model's user
    // data.
    int userId = cadenzaModel.getUserData().getUserId();
    ICadenzaRepositoryManagement repositoryManagement = cadenzaModel.getRepositoryModel().getRepositoryManagement();
    ISavedTemplateData[] templateData;
    // Both remote failures and a lost login are rewrapped, so callers only ever see
    // CadenzaProcessException.
    try {
      templateData = repositoryManagement.listTemplates(userId, objectType);
    }
    catch (RemoteException e) {
      throw new CadenzaProcessException(e);
    }
    catch (LoginLostException e) {
      throw new CadenzaProcessException(e);
    }
    // Descriptors keep the repository's order, and an empty repository answer yields an empty
    // array.
    ITemplateDescriptor descriptors[] = new ITemplateDescriptor[templateData.length];
    for (int i = 0; i < templateData.length; i++) {
      ITemplateDescription templateDescription = templateData[i].getTemplateDescription();
      // The descriptor name is the item key's item name, kept separate from the print name.
      descriptors[i] = new TemplateDescriptor(templateDescription.getItemKey().getItemName(), templateDescription.getPrintName(), templateDescription.getTemplateType());
    }
    return descriptors;
  }

}
