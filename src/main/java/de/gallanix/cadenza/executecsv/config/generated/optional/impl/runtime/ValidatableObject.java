/*
 * A serializable object that also creates an MSV validator declaration and reports its primary
 * interface.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject extends XMLSerializable {
    DocumentDeclaration createRawValidator();
    Class getPrimaryInterface();
    
}
