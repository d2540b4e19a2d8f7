/*
 * Extends XML namespace lookup with a call declaring a namespace URI under a suggested prefix.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

public interface NamespaceContext2
    extends NamespaceContext{
    String declareNamespace( String namespaceUri, String suggestedPrefix, boolean requirePrefix );
}
