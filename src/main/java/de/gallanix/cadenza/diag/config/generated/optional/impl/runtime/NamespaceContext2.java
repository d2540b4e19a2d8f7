package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Enhanced NamespaceContext that can dynamically declare new namespace bindings
 * which are not defined via xmlns prefix bindings.
 */

public interface NamespaceContext2 extends NamespaceContext {

	/**
	 * Ensures that a specified namespace URI is declared under given prefix.
	 * 
	 * @param prefix
	 *            the prefix to declare the namespace under
	 * @param uri
	 *            Namespace URI.
	 * @param isDefault
	 *            whether the namespace is to be declared as the default namespace
	 * @return namespace declaration attribute if a namespace has been declared,
	 *         null if the namespace is already declared
	 */
	public String declareNamespace(String prefix, String uri, boolean isDefault);
}
