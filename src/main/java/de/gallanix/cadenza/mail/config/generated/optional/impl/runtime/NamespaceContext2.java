package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * NamespaceContext that can dynamically generate new prefixes.
 */
public interface NamespaceContext2 extends NamespaceContext {
    /**
     * Declares a new namespace URI by using the given prefix as a
     * hint, if possible.
     * 
     * @return the prefix assigned to the namespace URI.
     */
    String declareNamespace( String nsUri, String preferedPrefix, boolean allowNonDefault );
}
