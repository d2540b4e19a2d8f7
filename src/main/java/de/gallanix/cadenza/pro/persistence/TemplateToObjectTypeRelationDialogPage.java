/*
 * Dialog page that asks the user to pick one object type under which the follow-up processing is
 * saved. The constructor builds an anonymous configuration holding the candidate ids, the texts
 * and a label provider, and passes it together with the object model to the one-out-of-many
 * superclass.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.dialog.input.select.AbstractOneOutOfManyDialogConfiguration;
import net.gallanix.commons.swing.dialog.input.select.SmartOneOutOfManyDialogPage;
import net.gallanix.commons.swing.ui.IObjectUi;

public class TemplateToObjectTypeRelationDialogPage extends SmartOneOutOfManyDialogPage<CadenzaObjectTypeId> {

  public TemplateToObjectTypeRelationDialogPage(
      CadenzaObjectTypeId[] cadenzaObjectTypeIds,
      ObjectModel<CadenzaObjectTypeId> objectTypeModel,
      ResultCadenzaObjectTypeFactoryRegistry cadenzaObjectTypeFactoryRegistry,
      ICadenzaObjectTypeList cadenzaObjectTypeList,
      String repositoryName) {

    // The configuration has to be built by a static method because Java allows no instance method
    // calls inside the arguments of a super call.
    super(createConfiguration(
        cadenzaObjectTypeIds,
        cadenzaObjectTypeFactoryRegistry,
        cadenzaObjectTypeList,
        repositoryName), objectTypeModel);
  }

  /**
   * Parameters are final so that the anonymous configuration can capture them.
   */
  private static AbstractOneOutOfManyDialogConfiguration<CadenzaObjectTypeId> createConfiguration(
      final CadenzaObjectTypeId[] cadenzaObjectTypeIds,
      final ResultCadenzaObjectTypeFactoryRegistry cadenzaObjectTypeFactoryRegistry,
      final ICadenzaObjectTypeList cadenzaObjectTypeList,
      final String repositoryName) {

    return new AbstractOneOutOfManyDialogConfiguration<CadenzaObjectTypeId>() {

      // The user texts are fixed German strings: an error when nothing is selected, a list label,
      // a title and a prompt explaining what the choice is for.
      public String getNoItemSelectedErrorMessageText() {
        return "Es wurde kein Objekttyp ausgew\u00e4hlt. Bitte w\u00e4hlen Sie einen Objekttyp aus."; //$NON-NLS-1$
      }

      public String getLabel() {
        return "Objekttypen";
      }

      public String getTitle() {
        return "Objekttypauswahl"; //$NON-NLS-1$
      }

      public String getDefaultMessageText() {
        return "Bitte w\u00e4hlen Sie den Objekttyp aus, zu dem die Weiterverarbeitung gespeichert werden soll."; //$NON-NLS-1$
      }

      // Each call returns a new label provider built from the same captured registry, list and
      // repository name.
      public IObjectUi<CadenzaObjectTypeId> getObjectUi() {

        return new CadenzaObjectTypeIdUi(
            cadenzaObjectTypeFactoryRegistry,
            cadenzaObjectTypeList,
            repositoryName);
      }

      @Override
      public CadenzaObjectTypeId[] getItems() {
        // Returns the caller's array itself, so the choices are exactly the ids the page was
        // constructed with.
        return cadenzaObjectTypeIds;
      }
    };
  }
}
