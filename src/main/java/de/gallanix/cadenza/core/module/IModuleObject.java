package de.gallanix.cadenza.core.module;

/** 
 * This module object actually may not contain any methods.
 * Any service implementation class may implement the necessary interface
 * and can use this object then as its new interface for other modules.
 * The user obtains a module object with a reference to the class (!) which
 * it wants to retrieve.
 * 
 * Of course this object has to be created by the module provider so it can assume that
 * modules which want to access this interface are noticed of this interface if the
 * services are enabled (also it helps if this interface does not exist at runtime).
 */
public interface IModuleObject {
  
}
