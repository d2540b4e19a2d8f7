package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import javax.xml.namespace.NamespaceContext;

// extension to the NamespaceContext interface.

public interface NamespaceContext2 extends NamespaceContext {
    
    
    // declare a new binding of a namespace URI to a prefix.
    // 
    // @param suggestion
    //      the prefix suggested for the binding.
    // 
    // @return
    //      The prefix assigned to the new binding.
    String declareNamespace( String uri, String suggestion, boolean isMandatory );
    
}
