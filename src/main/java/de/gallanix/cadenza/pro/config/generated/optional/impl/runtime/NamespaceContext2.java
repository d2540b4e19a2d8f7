package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * This interface is a superset of NamespaceContext and provides
 * an additional method for declaring namespaces.
 * 
 */
public interface NamespaceContext2 extends NamespaceContext {

    /**
     * Declares a new namespace mapping that may be effective for
     * this and all the children.
     * 
     * @param namespaceUri
     *        the namespace URI to declare.
     * @param suggestion
     *        a suggested prefix.
     * @param requirePrefix
     *        whether a prefix must be assigned to the namespace URI.
     * @return
     *        The prefix declared.
     */
    String declareNamespace(String namespaceUri, String suggestion, boolean requirePrefix);
}
