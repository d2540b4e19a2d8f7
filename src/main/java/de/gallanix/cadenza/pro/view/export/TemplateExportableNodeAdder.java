/*
 * Walks an export tree node, asks the repository management for the templates the current user has
 * for the node's result type, and attaches a child node for each template a registered factory
 * turns into a portable. Each new child is handled the same way, depth first, so templates get
 * their own templates nested beneath them. Remote and lost-login failures from the listing are
 * rethrown as PortingException, and templates whose repository location is local are skipped.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.PortableFactoryRegistry;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.export.factory.ITemplatePortableFactory;
import de.gallanix.cadenza.pro.export.portable.IPortable;

import java.rmi.RemoteException;

public class TemplateExportableNodeAdder {
  private final ITemplateInputStreamProvider inputStreamProvider;
  private final ITemplateDescriptionProvider templateDescriptionProvider;
  private final ICadenzaModel cadenzaModel;

  public TemplateExportableNodeAdder(ICadenzaModel cadenzaModel, ITemplateInputStreamProvider inputStreamProvider, ITemplateDescriptionProvider templateDescriptionProvider) {
    this.cadenzaModel = cadenzaModel;
    this.inputStreamProvider = inputStreamProvider;
    this.templateDescriptionProvider = templateDescriptionProvider;
  }

  public void addTemplateNodes(ExportableNode node) throws PortingException {
    ICadenzaObjectType objectType = node.getExportable().getResultType();
    // A node whose exportable has no result type has no templates to list, and this is also where
    // the recursion below stops.
    if (objectType == null) {
      return;
    }
    // Templates are listed per user, so the listing uses the id from the model's current user
    // data.
    int userId = cadenzaModel.getUserData().getUserId();
    ICadenzaRepositoryManagement repositoryManagement = cadenzaModel.getRepositoryModel().getRepositoryManagement();
    ISavedTemplateData[] templateData;
    try {
      templateData = repositoryManagement.listTemplates(userId, objectType);
    }
    catch (RemoteException e) {
      throw new PortingException(e);
    }
    catch (LoginLostException e) {
      throw new PortingException(e);
    }
    for (ISavedTemplateData element : templateData) {
      ITemplateDescription templateDescription = element.getTemplateDescription();
      // The user's own templates stay in the user's repository, as the items do.
      if (templateDescription.getItemKey().getRepositoryReference().getRepositoryLocation().isLocal()) {
        continue;
      }
      TemplateType templateType = templateDescription.getTemplateType();
      // The factory is chosen by template type from the platform's registry.
      ITemplatePortableFactory factory = getPortableFactoryRegistry().getTemplatePortableFactory(templateType);
      IPortable exportable = factory.createPortable(objectType, templateDescription, inputStreamProvider, templateDescriptionProvider);
      // A null portable means the factory produced nothing for this template, so no child is added
      // and nothing recurses.
      if (exportable != null) {
        ExportableNode childNode = new ExportableNode(exportable);
        node.add(childNode);
        // Recurses into the new child right away, so a whole subtree is built before the next
        // template of this node is looked at.
        addTemplateNodes(childNode);
      }
    }
  }

  private PortableFactoryRegistry getPortableFactoryRegistry() {
    // The platform must be an IProPlatform, or this cast throws ClassCastException.
    IProPlatform platform = (IProPlatform)cadenzaModel.getPlatform();
    return platform.getPortableFactoryRegistry();
  }
}
