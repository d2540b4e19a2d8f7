/*
 * Resolves type ids of the "generic" kind by looking up the id's name in the supplied type list.
 */
package de.gallanix.cadenza.core.businessobject;

public class GenericResultTypeFactory
    implements
      IResultCadenzaObjectTypeFactory {

  @Override
  public String getType() {
    return IGenericCadenzaObjectType.TYPE;
  }

  @Override
  public ICadenzaObjectType getResultType(CadenzaObjectTypeId typeId,
      ICadenzaObjectTypeList cadenzaObjectTypeList,
      String repositoryName) {

    // Only the id's name is used for the lookup. The repositoryName argument is ignored. A missing
    // entry throws a RuntimeException that reports both the id's type and its name.
    ICadenzaObjectType cadenzaObjectType = cadenzaObjectTypeList.getCadenzaObjectTypeReference(typeId.getName());
    if (cadenzaObjectType == null) {
      throw new RuntimeException("No such businessobjecttype name defined: " + //$NON-NLS-1$
          "type='" + typeId.getType() + "' name='" + typeId.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
    return cadenzaObjectType;
  }

}
