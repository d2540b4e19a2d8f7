package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * XMLSerializable object further implements this interface,
 * which enables validation at marshalling time.
 */
public interface ValidatableObject extends XMLSerializable {
    /**
     * Creates the declaration used to validate this object.
     */
    DocumentDeclaration createRawValidator();
    
    /**
     * Return the interface class that is bound by this
     * implementation class.
     */
    Class getPrimaryInterface();
}
