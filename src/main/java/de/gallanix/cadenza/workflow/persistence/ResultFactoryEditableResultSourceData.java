/*
 * Carries a raw ResultFactory XML element plus its repository reference as editable result source
 * data. The reader builds it when a workflow's source element holds such an element directly.
 */
package de.gallanix.cadenza.workflow.persistence;

import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

public class ResultFactoryEditableResultSourceData implements IEditableResultSourceData {

  /**
   * Matches the child element name the reader looks for, so the same string serves as both the
   * element tag and the data type.
   */
  public static final String TYPE = "ResultFactory";

  private final Element resultFactoryElement;
  private final RepositoryReference repositoryReference;

  public ResultFactoryEditableResultSourceData(Element resultFactoryElement,
      RepositoryReference repositoryReference) {
    // Both arguments are required; a null fails here rather than when the element is later parsed.
    Ensure.ensureArgumentNotNull(resultFactoryElement);
    Ensure.ensureArgumentNotNull(repositoryReference);
    this.resultFactoryElement = resultFactoryElement;
    this.repositoryReference = repositoryReference;
  }

  @Override
  public String getType() {
    return TYPE;
  }

  public Element getResultFactoryElement() {
    return resultFactoryElement;
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return repositoryReference;
  }

  @Override
  public String[] getPathInNavigator() {
    // A new empty array on each call, so this data is given no location in the navigator.
    return new String[0];
  }

}
