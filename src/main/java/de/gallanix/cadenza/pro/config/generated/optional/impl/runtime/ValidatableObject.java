package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Serializable objects that can also be validated through MSV's verifier.
 */
public interface ValidatableObject extends XMLSerializable {

    public Class getPrimaryInterface();

    /**
     * Creates a raw validator for this object.
     */
    public DocumentDeclaration createRawValidator();
}
