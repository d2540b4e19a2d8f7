/*
 * Wraps the object-type selection dialog page as a wizard page, and reports the page as applicable
 * only when there is a real choice to make. The same id array is handed to the dialog page and
 * kept here for that check.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.DialogWizardPageAdapter;

public class TemplateToObjectTypeRelationWizardPage extends DialogWizardPageAdapter {

  private final CadenzaObjectTypeId[] cadenzaObjectTypeIds;

  public TemplateToObjectTypeRelationWizardPage(IWizardConfiguration wizard,
      CadenzaObjectTypeId[] cadenzaObjectTypeIds, ObjectModel<CadenzaObjectTypeId> objectTypeModel,
      ResultCadenzaObjectTypeFactoryRegistry cadenzaObjectTypeFactoryRegistry,
      ICadenzaObjectTypeList cadenzaObjectTypeList, String repositoryName) {
    super(new TemplateToObjectTypeRelationDialogPage(cadenzaObjectTypeIds, objectTypeModel,
        cadenzaObjectTypeFactoryRegistry, cadenzaObjectTypeList, repositoryName), wizard);
    this.cadenzaObjectTypeIds = cadenzaObjectTypeIds;
  }

  /**
   * Only a count of more than one makes the page applicable: with two ids it returns true, with
   * one or none it returns false.
   */
  public boolean isApplicable() {

    if (cadenzaObjectTypeIds.length > 1) {

      return true;
    }

    return false;
  }

}
