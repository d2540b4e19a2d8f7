/*
 * Supplies the template list for the open dialog. It asks TemplateUtilities for the templates
 * matching a model, object type and template type that are fixed at construction. Each call runs
 * the lookup again rather than caching a result.
 */
package de.gallanix.cadenza.pro.view.opendialog;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.template.TemplateUtilities;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

public class SaveDataTemplateProvider implements ISaveDataTemplateProvider {

  private final ICadenzaModel cadenzaModel;
  private final TemplateType type;
  private final ICadenzaObjectType objectType;

  public SaveDataTemplateProvider(ICadenzaModel cadenzaModel, TemplateType type,
      ICadenzaObjectType objectType) {
    this.cadenzaModel = cadenzaModel;
    this.type = type;
    this.objectType = objectType;

  }

  @Override
  public ISavedTemplateData[] getSaveTemplateData() {
    // Note that the object type comes before the template type here, the reverse of the
    // constructor's order.
    return TemplateUtilities.listTemplates(cadenzaModel, objectType, type);
  }

}
