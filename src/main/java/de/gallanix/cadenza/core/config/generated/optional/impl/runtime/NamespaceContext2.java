package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extended version of {@link NamespaceContext}.
 */
public interface NamespaceContext2
    extends NamespaceContext
{
    /**
     * Finds or declares a new prefix to associate with the given namespaceUri.
     * 
     * @param nsUri
     *            The namespace URI which needs a prefix.
     * @param preferredPrefix
     *            The preferred prefix to be used. Can be null if no preference is specified. The prefix might not be
     *            used if it has already been declared.
     * @param requirePrefix
     *            If set to <code>true</code>, the namespace URI is never declared as the default namespace (with empty
     *            prefix).
     * 
     * @return
     *            The declared prefix or <code>null</code> if the specified namespace URI cannot be bound to a
     *            prefix because all prefixes are already taken.
     */
    String declareNamespace( String nsUri,
                             String preferredPrefix,
                             boolean requirePrefix );
}
