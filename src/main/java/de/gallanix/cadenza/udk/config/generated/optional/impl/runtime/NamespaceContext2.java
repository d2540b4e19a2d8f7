package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extension to NamespaceContext interface to help marshaller.
 */
public interface NamespaceContext2 extends NamespaceContext {
	/**
	 * Declares the namespace if needed and returns the prefix bound to it; requirePrefix asks for
	 * a non-empty prefix even where the default namespace would do.
	 */
	String declareNamespace( String namespaceUri, String suggestedPrefix, boolean requirePrefix );
}
