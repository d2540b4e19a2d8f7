/*
 * Reads the current user's templates through the repository management: it lists them for a source
 * type narrowed to one template type, and it loads a single template as an in-memory stream.
 */
package de.gallanix.cadenza.core.repository.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class TemplateUtilities {

	private static final Logger logger = Logging.getLogger(TemplateUtilities.class);

	public static ISavedTemplateData[] listTemplates(IBasicCadenzaModel cadenzaModel, ICadenzaObjectType sourceType,
			TemplateType templateType) {
		// Starts as an empty array so that a lost login or remote failure, which is only logged,
		// yields no templates instead of an exception.
		ISavedTemplateData[] list = new ISavedTemplateData[0];
		try {
			list = cadenzaModel.getRepositoryModel().getRepositoryManagement()
					.listTemplates(cadenzaModel.getUserData().getUserId(), sourceType);
		}
		catch (LoginLostException e) {
			logger.error(e);
		}
		catch (RemoteException e) {
			logger.error(e);
		}
		return getFilteredTemplateDatas(templateType, list);
	}

	private static ISavedTemplateData[] getFilteredTemplateDatas(TemplateType templateType, ISavedTemplateData[] list) {
		List<ISavedTemplateData> filteredTemplates = new ArrayList<ISavedTemplateData>();
		for (ISavedTemplateData data : list) {
			// Compared with equals on the given type, so templateType must not be null; matching
			// entries keep their original order.
			if (templateType.equals(data.getTemplateDescription().getTemplateType())) {
				filteredTemplates.add(data);
			}
		}
		return filteredTemplates.toArray(new ISavedTemplateData[filteredTemplates.size()]);
	}

	public static InputStream getInputStream(IBasicCadenzaModel cadenzaModel,
			ITemplateDescription templateDescription) throws DisyIOException {
		try {
			// The whole template is loaded into a byte array and served from memory; each of the
			// three repository failures is rethrown as DisyIOException, and the item key is added
			// to the message when the object is missing.
			byte[] xmlBytes = cadenzaModel.getRepositoryModel().getRepositoryManagement()
					.loadTemplate(cadenzaModel.getUserData().getUserId(), templateDescription);
			return new ByteArrayInputStream(xmlBytes);
		}
		catch (ObjectNotFoundException e) {
			throw new DisyIOException("Object not found: " + templateDescription.getItemKey(), e);//$NON-NLS-1$
		}
		catch (LoginLostException e) {
			throw new DisyIOException(e);
		}
		catch (RemoteException e) {
			throw new DisyIOException(e);
		}
	}
}
