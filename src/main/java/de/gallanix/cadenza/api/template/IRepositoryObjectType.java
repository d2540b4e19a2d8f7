/*
 * Serializable repository object kind exposing a directory, which TemplateType may return as null.
 */
package de.gallanix.cadenza.api.template;

import java.io.Serializable;

public interface IRepositoryObjectType extends Serializable {
    String getDirectory();
 }
