/*
 * Supplies display labels for object type ids by resolving each id to its result type and reading
 * that type's print name. Resolution needs the factory registry, the object type list and the
 * repository name, all fixed at construction, and is repeated on every label request.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class CadenzaObjectTypeIdUi extends AbstractObjectUi<CadenzaObjectTypeId> {

  private final ResultCadenzaObjectTypeFactoryRegistry cadenzaObjectTypeFactoryRegistry;
  private final String repositoryName;
  private final ICadenzaObjectTypeList cadenzaObjectTypeList;

  public CadenzaObjectTypeIdUi(
      ResultCadenzaObjectTypeFactoryRegistry cadenzaObjectTypeFactoryRegistry,
      ICadenzaObjectTypeList cadenzaObjectTypeList,
      String repositoryName) {
    this.cadenzaObjectTypeFactoryRegistry = cadenzaObjectTypeFactoryRegistry;
    this.cadenzaObjectTypeList = cadenzaObjectTypeList;
    this.repositoryName = repositoryName;
  }

  @Override
  public String getLabel(CadenzaObjectTypeId objectTypeId) {
    // A null id yields a null label instead of a lookup; otherwise a result type is created from
    // the id, the type list and the repository name, and only its print name is kept.
    return objectTypeId == null ? null : cadenzaObjectTypeFactoryRegistry.createResultType(
        objectTypeId,
        cadenzaObjectTypeList,
        repositoryName).getPrintName();
  }
}
