/*
 * Names of the XML tags and attributes of a stored workflow document; the reader and writer both
 * implement this interface so they can use the names unqualified.
 */
package de.gallanix.cadenza.workflow.persistence;

public interface IWorkflowPersistenceConstants {

  public static final String TAG_SOURCE = "source"; //$NON-NLS-1$
  public static final String TAG_TEMPLATE = "template"; //$NON-NLS-1$
  public static final String TAG_WORKFLOW = "workflow"; //$NON-NLS-1$

  public static final String ATTRIBUTE_DATA_SOURCE = "dataSource"; //$NON-NLS-1$
  public static final String ATTRIBUTE_LOCAL = "local"; //$NON-NLS-1$
  public static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
  /**
   * Stored on the source element, not on the template element, by both the reader and the writer.
   */
  public static final String ATTRIBUTE_SET_RESULT = "setResult"; //$NON-NLS-1$
  public static final String ATTRIBUTE_TYPE = "type"; //$NON-NLS-1$
  public static final String ATTRIBUTE_EDITABLE = "editable"; //$NON-NLS-1$
  public static final String ATTRIBUTE_ASYNCHRONOUS = "asynchronous"; //$NON-NLS-1$

}
