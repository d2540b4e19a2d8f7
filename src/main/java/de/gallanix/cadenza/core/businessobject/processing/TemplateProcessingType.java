package de.gallanix.cadenza.core.businessobject.processing;

/**
 * What a template processing does with its template.
 */
public enum TemplateProcessingType {
  /**
   * getTemplateProcessing compares these with == and returns the first processing of the matching
   * type.
   */
  EXECUTE, EDIT, DELETE, SAVE_AS_WORKFLOW
}
