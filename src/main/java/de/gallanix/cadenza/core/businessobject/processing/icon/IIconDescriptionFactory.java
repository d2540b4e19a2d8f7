/*
 * Creates icon descriptions for folders, templates and additional results, each returned as the
 * marker interface.
 */
package de.gallanix.cadenza.core.businessobject.processing.icon;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.repository.RepositoryLocation;

public interface IIconDescriptionFactory {

	public IIconDescription createFolderIconDescription();

	/**
	 * A template's icon depends on its template type and repository location.
	 */
	public IIconDescription createTemplateIconDescription(
			TemplateType templateType,
			RepositoryLocation location);

	public IIconDescription createAdditionalResultIconDescription();
}
