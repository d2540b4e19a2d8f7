/*
 * Builds three template stream providers that differ only in where the template bytes come from:
 * the current user's saved template, a repository item URL, or the given description loaded
 * directly. Each provider hands back an open stream and reports read failures as DisyIOException.
 */
package de.gallanix.cadenza.core.repository.template;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.CadenzaRepositoryHelper;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class TemplateInputStreamProviderFactory {

	public static ITemplateInputStreamProvider createExportInputStreamProvider(final ICadenzaModel cadenzaModel) {
		return new ITemplateInputStreamProvider() {
			@Override
			public InputStream getInputStream(ITemplateDescription templateDescription,
					ICadenzaObjectType destinationType) throws DisyIOException {
				// The description's item key, the current user and the destination type select the
				// saved template data; that data's own stored description, not the one passed in,
				// is what gets loaded.
				IRepositoryItemKey itemKey = templateDescription.getItemKey();
				int userId = cadenzaModel.getUserData().getUserId();
				ISavedTemplateData data = cadenzaModel.getRepositoryModel().getSavedTemplateData(userId,
						destinationType, itemKey);
				return TemplateUtilities.getInputStream(cadenzaModel, data.getTemplateDescription());
			}
		};
	}

	public static ITemplateInputStreamProvider createImportInputStreamProvider(final CadenzaRepositoryHelper helper) {
		ITemplateInputStreamProvider inputStreamProvider = new ITemplateInputStreamProvider() {
			@Override
			public InputStream getInputStream(ITemplateDescription templateDescription,
					ICadenzaObjectType sourceType) throws DisyIOException {
				// The URL is resolved from the template type's directory plus the item key, so an
				// imported template is found by its type folder and key; an IOException while
				// opening is wrapped in DisyIOException.
				URL itemUrl = helper.getRepositoryItemUrl(templateDescription.getTemplateType().getDirectory(),
						templateDescription.getItemKey());
				try {
					return itemUrl.openStream();
				}
				catch (IOException e) {
					throw new DisyIOException(e);
				}
			}
		};
		return inputStreamProvider;
	}

	public static ITemplateInputStreamProvider createProcessInputStreamProvider(final IBasicCadenzaModel cadenzaModel) {
		return new ITemplateInputStreamProvider() {
			@Override
			public InputStream getInputStream(ITemplateDescription templateDescription,
					ICadenzaObjectType sourceType) throws DisyIOException {
				return TemplateUtilities.getInputStream(cadenzaModel, templateDescription);
			}
		};
	}
}
