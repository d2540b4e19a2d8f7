package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 *  Java content object that knows how to validate itself.
 */
public interface ValidatableObject extends de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializable {
    /**
     * Creates a new raw DocumentDeclaration object that validates instances
     * of this class.
     */
    DocumentDeclaration createRawValidator();
    
    /**
     * Obtains Java interface that declares this Java object.
     */
    public Class getPrimaryInterface();
}
