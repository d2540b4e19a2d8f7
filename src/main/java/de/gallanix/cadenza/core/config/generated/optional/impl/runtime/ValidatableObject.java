package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Runtime representation of a validatable (and/or marshallabe) object.
 * 
 */
public interface ValidatableObject
    extends XMLSerializable
{
    /**
     * Returns a fresh verifier declaration used to validate this object.
     */
    DocumentDeclaration createRawValidator();

    /**
     * Returns the generated interface that this object implements.
     */
    Class getPrimaryInterface();
}
