/*
 * Adds a way to declare a prefix for a namespace URI to the standard javax.xml.namespace context.
 */
package de.gallanix.cadenza.core.config.generated.impl.runtime;

import javax.xml.namespace.NamespaceContext;

public interface NamespaceContext2 extends NamespaceContext {
  public String declareNamespace(final String prefix, final String namespaceUri, final boolean requirePrefix);
}
