package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Implemented by classes that can be validated
 */

public interface ValidatableObject extends XMLSerializable {

	/**
	 * Does the same thing as the validateThis method defined in each generated
	 * class implementation, except this method is not allowed to
	 * be called by applications directly.
	 * 
	 * In theory, validateThis generates a DocumentValidator which validates
	 * the actual XML-to-be-generated, which also has information of xsi:type
	 * and xsi:nil. But since the generated implementation maintains those attributes
	 * as the part of get/setXSITypeName, we need to generate the validator that
	 * doesn't take those attributes into account. That's what this does.
	 * 
	 * Generated code overrides this method.
	 */
	DocumentDeclaration createRawValidator();

	/**
	 * Returns the interface that this implementation class stands for.
	 */
	public Class getPrimaryInterface();
}
