/*
 * Keeps one result type factory per type string that the factory reports, and hands result type
 * creation to the factory whose key matches the type in the given id. Two factories are registered
 * on construction. Registering another factory with the same type string replaces the earlier one,
 * including these defaults.
 */
package de.gallanix.cadenza.core.businessobject;

import java.util.HashMap;
import java.util.Map;

public class ResultCadenzaObjectTypeFactoryRegistry {

    private final Map<String, IResultCadenzaObjectTypeFactory> factories = new HashMap<String, IResultCadenzaObjectTypeFactory>();

    public ResultCadenzaObjectTypeFactoryRegistry() {
        addResultCadenzaObjectTypeFactory(new GenericResultTypeFactory());
        addResultCadenzaObjectTypeFactory(new RepositoryItemResultTypeFactory());
    }

    public void addResultCadenzaObjectTypeFactory(IResultCadenzaObjectTypeFactory factory) {
        factories.put(factory.getType(), factory);
    }

    public ICadenzaObjectType createResultType(CadenzaObjectTypeId id, ICadenzaObjectTypeList businessObjectTypeMap, String repositoryName) {
        IResultCadenzaObjectTypeFactory factory = factories.get(id.getType());
        if (factory == null) {
            // An id whose type has no registered factory fails here instead of yielding null, and
            // the message carries both the id's type and name.
            throw new RuntimeException("No such businessobjecttype type defined: type='" //$NON-NLS-1$
                    + id.getType() + "' name='" + id.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return factory.getResultType(id, businessObjectTypeMap, repositoryName);
    }

}
