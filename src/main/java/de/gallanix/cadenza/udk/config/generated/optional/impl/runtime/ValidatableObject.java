/*
 * An XMLSerializable object that also supplies a raw MSV validator and its primary interface.
 */
package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * components that implements validator.
 */
public interface ValidatableObject extends XMLSerializable
{
	DocumentDeclaration createRawValidator();
	Class getPrimaryInterface();
}
